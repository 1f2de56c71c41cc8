/*
 * Stand-in for com.kodmap.library.kmrecyclerviewstickyheader.KmHeaderItemDecoration
 * (KmRecyclerViewStickyHeader): no registry here serves that library. Written from its callers
 * (HomeDeliveryDetailFragment builds it over RecyclerViewAdapter, a KmStickyListener). Added to a
 * RecyclerView, it keeps the header of the section at the top of the list pinned there, drawn over
 * the rows; the next section's header row pushes it up as it arrives.
 */
package com.kodmap.library.kmrecyclerviewstickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class KmHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final KmStickyListener listener;
    private View header;
    private int headerLayout;
    private int boundPosition = RecyclerView.NO_POSITION;

    public KmHeaderItemDecoration(KmStickyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        Integer headerPosition = listener.getHeaderPositionForItem(topPosition);
        if (headerPosition == null || !Boolean.TRUE.equals(listener.isHeader(headerPosition))) {
            return;
        }
        View pinned = getHeader(parent, headerPosition);

        // The row under the pinned header's bottom edge: when it is the next header row, the
        // pinned header moves up with it.
        float offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > pinned.getHeight() && child.getTop() <= pinned.getHeight()) {
                int position = parent.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != headerPosition
                        && Boolean.TRUE.equals(listener.isHeader(position))) {
                    offset = child.getTop() - pinned.getHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), offset);
        pinned.draw(c);
        c.restore();
    }

    /** The pinned header view, inflated once per layout and bound again when the section changes. */
    private View getHeader(RecyclerView parent, int headerPosition) {
        int layout = listener.getHeaderLayout(headerPosition);
        if (header == null || layout != headerLayout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
            boundPosition = RecyclerView.NO_POSITION;
        }
        if (boundPosition != headerPosition) {
            listener.bindHeaderData(header, headerPosition);
            boundPosition = headerPosition;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
