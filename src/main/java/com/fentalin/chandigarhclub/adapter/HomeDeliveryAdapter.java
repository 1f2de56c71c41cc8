/*
 * Shows each LocationResponse as a row with its image name and an image that Picasso loads from
 * its URL. Tapping a row passes the location code to Singleton.saveValue under "locationid". It
 * then swaps a HomeDeliveryDetailFragment, given the same code as its "locationId" argument, into
 * container_main.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.model.foodclub.LocationResponse;
import com.fentalin.chandigarhclub.view.fragment.HomeDeliveryDetailFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeDeliveryAdapter extends RecyclerView.Adapter<HomeDeliveryAdapter.MembershipViewHolder> {
    Context context;
    List<LocationResponse> featuresList;
    FragmentManager fragmentManager;

    public HomeDeliveryAdapter(Context context, List<LocationResponse> carouselItemList, FragmentManager fragmentManager) {

        this.context = context;
        this.featuresList =carouselItemList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_delivery, viewGroup, false);
        return new MembershipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, final int position) {

        holder.tvtitle.setText(featuresList.get(position).getImage_name());

        // Picasso loads the image asynchronously into the row's ImageView, and a recycled row gets
        // the new request for its current item.
        Picasso.with(context).load(featuresList.get(position).getImage_url()).into(holder.mainlayout);

        // The listener is replaced on every bind and captures the bound position, so it reads the
        // item at that index in featuresList when clicked.
        holder.rlmainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new HomeDeliveryDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("locationId", featuresList.get(position).getLocationCode());

                fragment.setArguments(bundle);
                // The code is stored globally as well as passed in the bundle, so it stays
                // readable outside the detail fragment's arguments.
                Singleton.getinstance().saveValue(context,"locationid",featuresList.get(position).getLocationCode());

                // Replace is committed without addToBackStack, so the back button does not reverse
                // this transaction to bring the list back.
                fragmentManager.beginTransaction().replace(R.id.container_main,fragment).commit();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Logs the list size each time RecyclerView asks for the count.
        Log.i("TAG", "getItemCount: "+featuresList.size());
        return featuresList.size();
    }


    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        private TextView tvtitle;
        private ImageView mainlayout;

        private RelativeLayout rlmainlayout;

        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        public MembershipViewHolder(final View itemView)
        {

            super(itemView);

            tvtitle = itemView.findViewById(R.id.tvtitle);
            mainlayout = itemView.findViewById(R.id.mainlayout);

            rlmainlayout=itemView.findViewById(R.id.rlmainlayout);

        }
    }
}
