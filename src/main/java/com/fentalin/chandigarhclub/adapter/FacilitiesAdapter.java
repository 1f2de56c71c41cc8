/*
 * Shows a fixed set of facility tiles built from three parallel lists of names, sub-details and
 * drawable ids, and opens a fragment when a tile is tapped. onBindViewHolder reads all three lists
 * at the same index. The click passes that index to onClickGoToFragment, which maps positions 0 to
 * 3 to four fragments by position alone. The lists must therefore stay in that order and in step
 * with each other.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.view.fragment.DrinkAndDineFragment;
import com.fentalin.chandigarhclub.view.fragment.EntertainmentFragment;
import com.fentalin.chandigarhclub.view.fragment.SportsFragment;
import com.fentalin.chandigarhclub.view.fragment.SwimmingPoolFragmentNew;

import java.util.ArrayList;

public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.FacilitiesViewHolder> {

    ArrayList<String> facilitiesItemList;
    Context context;
    ArrayList<String> facilitiesItemSubdetailList;
    ArrayList<Integer> facilitiesListItemImages;
    FragmentManager fragmentManager;

    /**
     * The sub-detail and image lists must be at least as long as the name list, because
     * getItemCount uses only the name list's size and a shorter list throws
     * IndexOutOfBoundsException during bind.
     */
    public FacilitiesAdapter(Context context, FragmentManager fragmentManager, ArrayList<String> facilitiesItemList, ArrayList<String> facilitiesItemSubdetailList, ArrayList<Integer> facilitiesListItemImages) {
        this.context = context;
        this.facilitiesItemList = facilitiesItemList;
        this.facilitiesItemSubdetailList = facilitiesItemSubdetailList;
        this.facilitiesListItemImages = facilitiesListItemImages;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public FacilitiesAdapter.FacilitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_facilities_item, parent, false);
        return new FacilitiesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FacilitiesAdapter.FacilitiesViewHolder holder, final int position) {
        holder.facilityName.setText(facilitiesItemList.get(position));
        holder.facilitySubDetail.setText(facilitiesItemSubdetailList.get(position));
        // Each image entry is a drawable resource id passed directly to setImageResource.
        holder.image.setImageResource(facilitiesListItemImages.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGoToFragment(position);
            }
        });
    }

    private void onClickGoToFragment(int position) {
        // The tile text plays no part here: position 0 opens EntertainmentFragment, 1
        // SportsFragment, 2 DrinkAndDineFragment and 3 SwimmingPoolFragmentNew, and any other
        // position does nothing. Reordering the lists without changing this switch sends taps to
        // the wrong screen.
        switch (position) {
            case 0:
                EntertainmentFragment entertainmentFragment = new EntertainmentFragment();
                // Each case replaces whatever is in R.id.container_main with a new instance; the
                // transaction is not added to the back stack, and commit runs it asynchronously.
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, entertainmentFragment)
                        .commit();


                break;
            case 1:
                SportsFragment sportsFragment = new SportsFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, sportsFragment)
                        .commit();
                break;
            case 2:
                DrinkAndDineFragment drinkAndDineFragment = new DrinkAndDineFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, drinkAndDineFragment)
                        .commit();


                break;
            case 3:
                SwimmingPoolFragmentNew swimmingPoolFragment = new SwimmingPoolFragmentNew();
                fragmentManager.beginTransaction()
                        .replace(R.id.container_main, swimmingPoolFragment)
                        .commit();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return facilitiesItemList.size();
    }

    public class FacilitiesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.facility_name)
        TextView facilityName;
        @BindView(R.id.facility_sub_detail)
        TextView facilitySubDetail;

        /**
         * The binding class fills the fields, and the Unbinder returned by bind is discarded, so
         * the holder keeps its views for as long as it lives.
         */
        public FacilitiesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
