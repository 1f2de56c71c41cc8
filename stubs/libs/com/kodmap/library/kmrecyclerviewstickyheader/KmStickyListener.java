/*
 * Stand-in for com.kodmap.library.kmrecyclerviewstickyheader.KmStickyListener (KmRecyclerViewStickyHeader):
 * no registry here serves that library. Written from its implementer (RecyclerViewAdapter): what
 * KmHeaderItemDecoration asks the adapter about its header rows.
 */
package com.kodmap.library.kmrecyclerviewstickyheader;

import android.view.View;

public interface KmStickyListener {

    /** The position of the header row whose section holds itemPosition (a header is its own). */
    Integer getHeaderPositionForItem(Integer itemPosition);

    /** The layout to inflate for the pinned header of the header at headerPosition. */
    Integer getHeaderLayout(Integer headerPosition);

    /** Fills the pinned header view with the data of the header at headerPosition. */
    void bindHeaderData(View header, Integer headerPosition);

    Boolean isHeader(Integer itemPosition);
}
