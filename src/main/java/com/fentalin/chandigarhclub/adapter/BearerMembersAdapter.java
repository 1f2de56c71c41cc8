/*
 * Lists bearer members as rows that show a name, a phone, an optional post and an optional photo
 * loaded from a URL with Picasso. onBindViewHolder reads the member at the row's position and sets
 * every view on each call. It hides the post and photo when their values are empty, so a recycled
 * row never keeps another member's data. While a photo loads a spinner shows, and the Picasso
 * callback hides it on success or on error.
 */
package com.fentalin.chandigarhclub.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.bearermember.BearerMemberData;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class BearerMembersAdapter extends RecyclerView.Adapter<BearerMembersAdapter.ViewHolder> {

    /**
     * Held by reference; each bind and count reads it as it is at that moment.
     */
    List<BearerMemberData> members;
    FragmentActivity activity;

    public BearerMembersAdapter(FragmentActivity activity, List<BearerMemberData> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public BearerMembersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_bearermember, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BearerMembersAdapter.ViewHolder holder, final int position) {
        holder.textName.setText(members.get(position).getName());
        // The prefix is added here, so a phone value of 12345 shows as "Phone 12345".
        holder.textPhone.setText("Phone " + members.get(position).getPhone());

        // TextUtils.isEmpty treats null and "" alike, so either one hides the post; GONE also
        // removes its space from the layout.
        if (!TextUtils.isEmpty(members.get(position).getPosition())) {
            holder.textPost.setText(members.get(position).getPosition());
            holder.textPost.setVisibility(View.VISIBLE);
        } else {
            holder.textPost.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(members.get(position).getImages())) {
            // Strips every quote and backslash and encodes spaces, so a quoted value such as
            // photos/a b.jpg becomes photos/a%20b.jpg.
            String imageUrl = members.get(position).getImages().replace("\"", "").replace("\\", "").replaceAll(" ", "%20");

            // fit() waits until the ImageView has been measured and scales the image to that size.
            // The loader shows until the load ends, with or without a photo.
            holder.imageLoader.setVisibility(View.VISIBLE);
            // A new into() on the same ImageView replaces any earlier Picasso request for that
            // view, so a fast-scrolled row shows only its latest member's photo.
            Picasso.with(activity)
                    .load(imageUrl)
                    .fit()
                    .into(holder.image, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // Picasso delivers this callback on the main thread, so the view can
                            // be changed directly.
                            holder.imageLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            holder.imageLoader.setVisibility(View.GONE);
                        }
                    });
        } else {
            // A reused row drops the previous member's photo and any load still running for it.
            Picasso.with(activity).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
            // No load will run to hide the spinner, so it is hidden here.
            holder.imageLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list as it stands now.
        return members.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_Phone)
        TextView textPhone;
        @BindView(R.id.text_Post)
        TextView textPost;
        @BindView(R.id.main_linear)
        RelativeLayout mainLinear;
        @BindView(R.id.imageLoader)
        AVLoadingIndicatorView imageLoader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
