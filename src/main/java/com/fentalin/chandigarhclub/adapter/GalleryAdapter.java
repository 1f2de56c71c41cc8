/*
 * Only each entry's getData value is read, as the image URL, and every holder keeps its ImageView
 * lookup. RecyclerTouchListener shares no state with the adapter. It is attached to a RecyclerView
 * and passes each event over a row through a GestureDetector. A completed tap becomes onClick and
 * a long press becomes onLongClick, each with the row's adapter position.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.scorecard.ScoreCardData;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A list of image thumbnails, one per scoreboard entry, loaded from the entry's image URL.
 * Taps are reported through RecyclerTouchListener.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Stored by reference. Its size is the item count, so a change to it is shown only after the
     * adapter is notified.
     */
    private final List<ScoreCardData> images;

    public GalleryAdapter(Context context, List<ScoreCardData> images) {
        mContext = context;
        this.images = images;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params but not attached, because RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_thumbnail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String url = images.get(position).getData();
        // TextUtils.isEmpty is true for both null and "", so either falls back to the app icon.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.loading)
                    .into(holder.thumbnail);
        } else {
            holder.thumbnail.setImageResource(R.drawable.app_icon);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    /**
     * The position comes from getChildAdapterPosition and can be RecyclerView.NO_POSITION (-1) for
     * a row that is not bound.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns taps and long presses on a RecyclerView's rows into ClickListener calls with the row's
     * adapter position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        /**
         * The RecyclerView is kept for the long-press callback, which receives no RecyclerView of
         * its own.
         */
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report true for the up event of a tap,
                    // which onInterceptTouchEvent takes as a click. The default onDown returns
                    // false, so the down event itself never counts.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press fires on a timer after the down event, so the row is found from
                    // that event's coordinates.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of short-circuiting, the detector only sees events that land on a row.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Always false: the listener only watches, so scrolling and the rows' own touch
            // handling go on as usual.
            return false;
        }

        /**
         * Never called, because intercept never returns true.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
