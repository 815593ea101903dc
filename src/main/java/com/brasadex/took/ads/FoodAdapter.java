/*
 * A RecyclerView adapter for the food list: onCreateViewHolder inflates an item_food row, the
 * ViewHolder finds its image and name views once, and onBindViewHolder fills those views from the
 * list entry at the bound position.
 */
package com.brasadex.took.ads;

import acnt.flashlight.brightest.stu.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each food as a row with its image and name. It keeps the caller's list, so items added to
 * that list show after refreshData.
 */
public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.ViewHolder> {
    private final Context context;
    private final List<FoodItem> items;

    public FoodAdapter(Context context, List<FoodItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so that the row layout's parameters apply; attachToRoot is false
        // because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_food, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodItem item = items.get(position);
        holder.image.setImageResource(item.getImageRes());
        holder.name.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void refreshData() {
        // Rebinds every row, since no range of changed items is known here.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so each later bind reuses them instead of
            // searching the row again.
            image = itemView.findViewById(R.id.iv_food);
            name = itemView.findViewById(R.id.tv_food_name);
        }
    }
}
