/*
 * Shows a carpool order's passenger entries as a row of icons in a RecyclerView, with each entry
 * drawn as either a passenger icon with a head count or a goods icon. The constructor copies the
 * given entries into an internal list. That list sets the item count and is read by position at
 * bind time. onCreateViewHolder inflates the item layout, and the ViewHolder caches its two views
 * so binding only sets resources, text and visibility.
 */
package com.syrelio.driver.module.main.home.carpool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomePasAdapter extends RecyclerView.Adapter<HomePasAdapter.ViewHolder> {
    /**
     * A separate list from the caller's, so later changes to the caller's list are not seen here.
     * A null list passed to the constructor throws NullPointerException from addAll.
     */
    private List<CarpoolHomeOrderEntity.ListPas> passengers = new ArrayList<>();

    public HomePasAdapter(List<CarpoolHomeOrderEntity.ListPas> passengers) {
        this.passengers.addAll(passengers);
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomePasAdapter.ViewHolder holder, int position) {
        // type module 3 is a passenger entry, anything else is goods
        if (passengers.get(position).getTypeModule() == 3) {
            holder.icon.setBackgroundResource(R.drawable.icon_passenger);
            holder.countText.setText(String.format(Locale.CHINA, "%d人", passengers.get(position).getPassengerNum()));
            holder.countText.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setBackgroundResource(R.drawable.icon_goods);
            // INVISIBLE rather than GONE keeps the count's space, so goods rows keep the same
            // width. Hiding must happen here because a recycled holder may still show a passenger
            // count.
            holder.countText.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public HomePasAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_all_pax, viewGroup, false);
        return new HomePasAdapter.ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView countText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.ivPax);
            countText = itemView.findViewById(com.belvavik.driver.R.id.tvCount);
        }
    }
}
