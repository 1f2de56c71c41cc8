/*
 * Shows a list of feature strings in a RecyclerView, one text row per string. The constructor
 * stores the list and a context. onCreateViewHolder inflates a row with that context, and the
 * holder's constructor binds its clubFeatures view. onBindViewHolder then puts the string at the
 * row's position into that view. getItemCount reports the list size, so the list must not be null.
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

public class AboutClubAdapter extends RecyclerView.Adapter<AboutClubAdapter.MembershipViewHolder> {

    /**
     * Held by reference, not copied; each bind and count reads it as it is at that moment.
     */
    List<String> featuresList;

    Context context;

    public AboutClubAdapter(Context ctx, List<String> featuresList) {
        this.context = ctx;
        this.featuresList = featuresList;
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_club_features, parent, false);
        return new MembershipViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        holder.clubFeatures.setText(featuresList.get(position));
    }

    @Override
    public int getItemCount() {
        // Logs the size at info level on every count query.
        Log.i("TAG", "getItemCount: " + featuresList.size());
        return featuresList.size();
    }

    public class MembershipViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clubFeatures)
        TextView clubFeatures;

        public MembershipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
