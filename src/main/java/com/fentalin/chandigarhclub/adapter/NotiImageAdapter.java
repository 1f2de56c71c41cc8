/*
 * Shows a list of image addresses as RecyclerView rows, one row for each string in the list given
 * to the constructor. Each bind cleans the string into a URL and has Picasso load it into the
 * row's image. Rows whose cleaned string is empty are hidden. ViewHolder gets its views through
 * ButterKnife, and a tap on a row calls slideZoom with the position it was bound at.
 */
package com.fentalin.chandigarhclub.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Image;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NotiImageAdapter extends RecyclerView.Adapter<NotiImageAdapter.ViewHolder> {

    OnItemClickListener mItemClickListener;

    FragmentActivity activity;
    private static final String TAG = "NotiImageAdapter" ;

    private List<String> notifications;
    private ArrayList<Image> images;

    public NotiImageAdapter(FragmentActivity activity, List<String> notifications, ArrayList<Image> images) {
        this.activity = activity;
        this.notifications = notifications;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_image_new, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Quotes are stripped first, then backslashes, and spaces become %20: for example "a\/b
        // c.jpg" with its quotes becomes a/b%20c.jpg. The log lines show only the quote-stripped
        // form, before the other two steps.
        String image = notifications.get(position).replace("\"","");
        String imageUrl=image.replace("\\","").replaceAll(" ","%20");
        Log.d(TAG, "onBindViewHolderImage: "+image);
        Log.d(TAG, "onBindViewHolder: "+notifications.get(position));
        Log.d(TAG, "onBindViewHolder: "+image );
        // Entries left empty once cleaned (e.g. only quotes) hide their row but still count in
        // getItemCount.
        if (!TextUtils.isEmpty(imageUrl)) {
            // A recycled holder may have been hidden for an earlier empty entry, so visibility is
            // set back to VISIBLE on each non-empty bind.
            holder.mainLayout.setVisibility(View.VISIBLE);
            Picasso.with(activity)
                    .load(imageUrl)
                    .into(holder.image);

        }else {
            holder.mainLayout.setVisibility(View.GONE);
        }
        // The listener keeps the position passed to this bind, and it is replaced whenever the row
        // is bound again.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                slideZoom(position);


            }
        });



    }


    @Override
    public int getItemCount() {
        Log.e("nsize", String.valueOf(notifications.size()));

        return notifications.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.main_Layout)
        LinearLayout mainLayout;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills image and mainLayout from the row view by id, and it fails if
            // either id is missing from the layout.
            ButterKnife.bind(this,v);

        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void slideZoom(int position){

    }


    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }}
