/*
 * Binds each OpenedEntity to an item_city row by writing its manageName into the row's tvCity text
 * view; it starts with an empty list that callers fill through replaceAll.
 */
package com.syrelio.driver.module.city

import android.content.Context

import com.syrelio.driver.R
import com.syrelio.driver.data.entity.OpenedEntity
import com.zenmevex.adapter.SuperAdapter
import com.zenmevex.adapter.internal.SuperViewHolder

class CityAdapter constructor(context: Context) :
    SuperAdapter<OpenedEntity>(context, ArrayList(), R.layout.item_city) {

    override fun onBind(
        holder: SuperViewHolder, viewType: Int, position: Int, item: OpenedEntity
    ) {
        holder.setText(com.belvavik.driver.R.id.tvCity, item.manageName)
    }
}
