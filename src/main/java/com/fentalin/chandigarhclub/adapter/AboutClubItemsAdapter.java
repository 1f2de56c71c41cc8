/*
 * Shows a list of tappable entries, each a name with an image, and swaps the fragment in the main
 * container when one is tapped. Names and image resource ids come from two parallel lists read at
 * the same index. The count follows the name list only, so the image list needs at least as many
 * entries. A tap passes the row's bound position to onClickGoToFragment. That method maps
 * positions 0 to 3 to four fragments, ignores any other position, and commits through the
 * FragmentManager passed in.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.view.fragment.BearerMembersFragment;
import com.fentalin.chandigarhclub.view.fragment.BoardManagementFragment;
import com.fentalin.chandigarhclub.view.fragment.FounderMembersFragment;
import com.fentalin.chandigarhclub.view.fragment.HistoryFragment;

import java.util.ArrayList;

public class AboutClubItemsAdapter extends RecyclerView.Adapter<AboutClubItemsAdapter.FacilitiesViewHolder> {

    Context context;
    /**
     * Parallel to facilitiesListItemImages: index i of each list describes row i.
     */
    ArrayList<String> facilitiesItemList;
    ArrayList<Integer> facilitiesListItemImages;
    /**
     * Runs every tap transaction, so it must manage a layout that contains container_main.
     */
    FragmentManager fragmentManager;

    public AboutClubItemsAdapter(Context context, FragmentManager fragmentManager, ArrayList<String> facilitiesItemList, ArrayList<Integer> facilitiesListItemImages) {
        this.context = context;
        this.facilitiesItemList = facilitiesItemList;
        this.facilitiesListItemImages = facilitiesListItemImages;
        this.fragmentManager = fragmentManager;
    }


    public class FacilitiesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.facility_name)
        TextView facilityName;

        public FacilitiesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public FacilitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_clubs_item, parent, false);

        return new FacilitiesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FacilitiesViewHolder holder, final int position) {
        holder.facilityName.setText(facilitiesItemList.get(position));
        // The value is a drawable resource id; an image list shorter than the name list throws
        // IndexOutOfBoundsException here.
        holder.image.setImageResource(facilitiesListItemImages.get(position));

        // The listener is set again on each bind, so a reused row navigates by the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGoToFragment(position);
            }
        });

    }

    /**
     * Navigation depends on the index alone, so the case order must match the order of names in
     * facilitiesItemList. For example, tapping row 2 opens FounderMembersFragment whatever text
     * that row shows. Position 4 or higher matches no case and does nothing.
     */
    private void onClickGoToFragment(int position) {

        switch (position) {
            case 0:
                HistoryFragment historyFragment = new HistoryFragment();
                // replace removes whatever fragment is in container_main, and the transaction is
                // not added to the back stack.
                fragmentManager.beginTransaction().replace(R.id.container_main, historyFragment).commit();
                break;
            case 1:
                BoardManagementFragment boardManagementFragment = new BoardManagementFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, boardManagementFragment).commit();
                break;
            case 2:
                FounderMembersFragment founderMembersFragment = new FounderMembersFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, founderMembersFragment).commit();
                break;
            case 3:
                BearerMembersFragment bearerMembersFragment = new BearerMembersFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, bearerMembersFragment).commit();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts names only; the image list is not checked.
        return facilitiesItemList.size();
    }
}
