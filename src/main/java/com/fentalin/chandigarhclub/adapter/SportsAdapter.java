/*
 * Lists sport category names from a SportsResponse, with one row per entry in its category data.
 * getItemCount and onBindViewHolder read the same list, so the index passed to bind is always
 * inside it. Tapping a row replaces the fragment in container_main with a
 * SportsDescriptionFragment. That fragment gets the whole data object and the tapped row's
 * position, so it can find the chosen category itself.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.model.sports.SportsResponse;
import com.fentalin.chandigarhclub.view.fragment.SportsDescriptionFragment;

public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.SportsViewHolder>{

    Context context;
    FragmentManager fragmentManager;
    private SportsResponse sportsResponse;
    public SportsAdapter(Context context, SportsResponse sportsResponse, FragmentManager fragmentManager) {
        this.sportsResponse = sportsResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public SportsAdapter.SportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_sports_item,parent,false);
        return new SportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportsAdapter.SportsViewHolder holder, int position) {
        // The row text comes from the category at this adapter position.
        holder.sportsName.setText(sportsResponse.getData().getCategoryData().get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SportsDescriptionFragment fragment = new SportsDescriptionFragment();
                Bundle bundle = new Bundle();
                // The bundle key is the enum constant's name, so the reading fragment must use the
                // same Singleton.Keys value.
                bundle.putSerializable(Singleton.Keys.SPORTSCATEGORYDAT.name(), sportsResponse.getData());
                // This is the position captured when the row was bound, not one looked up at click
                // time.
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.container_main, fragment).commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        return sportsResponse.getData().getCategoryData().size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.sportsName)
        TextView sportsName;
        public SportsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills sportsName through the companion binding class, which fails if the layout
            // lacks that id or it is not a TextView.
            ButterKnife.bind(this,itemView);
        }
    }
}
