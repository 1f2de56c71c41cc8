/*
 * Callback for implementers that handle a forwarded back-press event.
 */
package com.fentalin.chandigarhclub.interfaces;

    public interface OnBackPressedListener {
        void onBackPressed();
    }
