/*
 * Shows one row per server region, labelled with the country name the device's locale gives for
 * the region's code, and hands the tapped region to the listener given at construction. Until
 * setRegions is called the list is empty, so getItemCount returns zero. Each call to setRegions
 * replaces the whole list and redraws every row.
 */
package com.att.free.vpn.unblock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.a.f.c.f.d_2;

import com.att.free.vpn.unblock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The server list: a row per region with its country name; a tap hands the region to the listener.
 */
public class RegionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRegionSelectedListener {
        void onRegionSelected(d_2 region);
    }

    private final Context context;
    private final OnRegionSelectedListener listener;
    private List<d_2> regions = new ArrayList<>();

    public RegionListAdapter(Context context, OnRegionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself. Later changes made to that list show only after
     * another notifyDataSetChanged.
     */
    public void setRegions(List<d_2> regions) {
        this.regions = regions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, because onBindViewHolder casts itemView to
        // one. The empty anonymous subclass is there because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.region_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This is final so the click listener can capture this row's region. For example, a code
        // "de" is shown as "Germany" under an English locale, since Locale upper-cases the
        // country.
        final d_2 region = regions.get(position);
        ((TextView) holder.itemView).setText(new Locale("", region.a()).getDisplayCountry());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRegionSelected(region);
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
