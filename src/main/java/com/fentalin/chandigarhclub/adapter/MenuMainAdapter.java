/*
 * Shows the main menu tiles, each with a name and an image, and turns a tap on a tile into a
 * change of the main screen's content. A tap replaces the fragment in container_main with the one
 * for that tile's position. It also checks the matching item in MainActivityFirst's navigation
 * drawer, so the drawer and the content agree. The name and image lists are parallel, with entry i
 * of each belonging to tile i, and the tile order must match the switch in onClickGoToFragment.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.fragment.AboutClubFragment;
import com.fentalin.chandigarhclub.view.fragment.AffilationsFragment;
import com.fentalin.chandigarhclub.view.fragment.ContactUsFragment;
import com.fentalin.chandigarhclub.view.fragment.FacilitiesFragment;
import com.fentalin.chandigarhclub.view.fragment.HighlightsFragment;
import com.fentalin.chandigarhclub.view.fragment.MembershipFragment;
import com.fentalin.chandigarhclub.view.fragment.NoticeBoardFragment;
import com.fentalin.chandigarhclub.view.fragment.VenueBookingFragment;
import com.fentalin.chandigarhclub.view.fragment.WhatsNewFragment;

import java.util.ArrayList;

public class MenuMainAdapter extends RecyclerView.Adapter<MenuMainAdapter.MyViewHolder> {
    Context context;
    /**
     * Tile labels; the size of this list is the row count.
     */
    private ArrayList<String> menuListItemName;
    /**
     * Drawable resource ids, parallel to the names; this list must be at least as long as
     * menuListItemName.
     */
    private ArrayList<Integer> menuListItemImages;
    FragmentManager fragmentManager;
/**
 * The raw ArrayList parameters are assigned without checks, so a wrong element type only shows up
 * in onBindViewHolder, when an element is read as a String or an Integer.
 */
public MenuMainAdapter(Context context, ArrayList menuListItemName, ArrayList menuListItemImages, FragmentManager fragmentManager) {
    this.context = context;
    this.menuListItemName = menuListItemName;
    this.menuListItemImages = menuListItemImages;
    this.fragmentManager = fragmentManager;
}

    @Override
    public MenuMainAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     View   view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_main_item,parent,false);
        return new MenuMainAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuMainAdapter.MyViewHolder holder, final int position) {

holder.name.setText(menuListItemName.get(position));
holder.image.setImageResource(menuListItemImages.get(position));
        // The listener captures the position given at bind time, and onClickGoToFragment receives
        // that value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGoToFragment(position);
            }
        });


    }
    /**
     * Maps a tile position to its screen: 0 about club, 1 notice board, 2 what's new, 3
     * affiliations, 4 membership, 5 highlights, 6 venue booking, 7 contact us and 8 facilities.
     * Positions outside 0 to 8 do nothing. Each case builds a new fragment and commits a replace
     * without adding it to the back stack, so Back does not return to the menu.
     */
    private void onClickGoToFragment(int position) {

        switch (position) {
            case 0:
                // getInstance() must return an activity with a navigation menu that holds this
                // item id; otherwise the tap throws before the fragment changes.
                MainActivityFirst.getInstance().navigation.getMenu().findItem(R.id.about_us_drawer).setChecked(true);
                Fragment fragment = new AboutClubFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment).commit();
                break;

          case 1:
                MainActivityFirst.getInstance().navigation.getMenu().findItem(R.id.services_drawer).setChecked(true);
                Fragment fragment1 = new NoticeBoardFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment1).commit();
                break;
            case 2:
                MainActivityFirst.getInstance().navigation.getMenu().findItem(R.id.whats_new_drawer).setChecked(true);
                Fragment fragment2 = new WhatsNewFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment2).commit();
                break;
            case 3:
                MainActivityFirst.getInstance().navigation.getMenu().findItem(R.id.affilations_drawer).setChecked(true);
               Fragment fragment3 = new AffilationsFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment3).commit();
                break;
            case 4:
                MainActivityFirst.getInstance().navigation.getMenu().findItem(R.id.membership_drawer).setChecked(true);
                Fragment fragment4 = new MembershipFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment4).commit();
                break;
            case 5:
               MainActivityFirst.getInstance().navigation.getMenu().findItem(R.id.highlights_drawer).setChecked(true);
                Fragment fragment5 = new HighlightsFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment5).commit();
                break;
            case 6:
                MainActivityFirst.getInstance().navigation.getMenu().findItem(R.id.venue_booking_drawer).setChecked(true);
                Fragment fragment6 = new VenueBookingFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment6).commit();
                break;
            case 7:
                MainActivityFirst.getInstance().navigation.getMenu().findItem(R.id.contactus_drawer).setChecked(true);
                Fragment fragment7 = new ContactUsFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment7).commit();
                break;
            case 8:
                // Facilities has no drawer entry, so clear every checked item
                int size = MainActivityFirst.getInstance().navigation.getMenu().size();
                for (int i = 0; i < size; i++) {
                    MainActivityFirst.getInstance().navigation.getMenu().getItem(i).setChecked(false);
                }
                Fragment fragment8 = new FacilitiesFragment();
                this.fragmentManager.beginTransaction().replace(R.id.container_main, fragment8).commit();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return menuListItemName.size();
    }
    /**
     * Holds the tile's label and image, each looked up once by id when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;



        public MyViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            image=itemView.findViewById(R.id.image);


        }
    }

}
