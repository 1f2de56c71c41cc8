/*
 * Lists membership features as plain text rows, one string per row. Each row inflates the
 * membership item layout, binds its TextView through ButterKnife and shows the string at its
 * position. The row count is read from the list on each call.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.MembershipViewHolder> {
    Context context;
    List<String> featuresList;

    /**
     * The list reference is stored as given, so changes made to that list appear once the adapter
     * is notified.
     */
    public MembershipAdapter(Context context, List<String> featuresList) {
        this.context = context;
        this.featuresList = featuresList;
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_membership_item, parent, false);
        return new MembershipViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        // featuresList must be non-null and hold at least getItemCount() items.
        holder.membershipFeature.setText(featuresList.get(position));
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "getItemCount: "+featuresList.size());
        return featuresList.size();
    }

    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.membershipFeature)
        TextView membershipFeature;

        public MembershipViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
