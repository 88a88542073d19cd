/*
 * Binds each AddressVO search result to an item_address row, showing the place name and its detail
 * text; the list starts empty and is replaced by the fragment.
 */
package com.syrelio.driver.module.address

import android.content.Context
import com.syrelio.driver.R
import com.syrelio.driver.module.vo.AddressVO
import com.zenmevex.adapter.SuperAdapter
import com.zenmevex.adapter.internal.SuperViewHolder

class AddressAdapter(context: Context) : SuperAdapter<AddressVO>(context, ArrayList(), R.layout.item_address) {

    override fun onBind(holder: SuperViewHolder, viewType: Int, position: Int, item: AddressVO) {
        holder.setText(com.belvavik.driver.R.id.tvAddress, item.address)
        holder.setText(com.belvavik.driver.R.id.tvDetail, item.addressDetail)
    }
}
