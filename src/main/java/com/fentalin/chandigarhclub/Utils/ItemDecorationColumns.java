package com.fentalin.chandigarhclub.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of a grid: the same gap at both outer edges and between columns,
 * and a gap above the first row and below every row.
 */
public class ItemDecorationColumns extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int columns;

    public ItemDecorationColumns(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % columns;
        // Each cell gives up part of the gap on its left and right so all cells keep the same
        // width.
        outRect.left = spacing - column * spacing / columns;
        outRect.right = (column + 1) * spacing / columns;
        if (position < columns) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
