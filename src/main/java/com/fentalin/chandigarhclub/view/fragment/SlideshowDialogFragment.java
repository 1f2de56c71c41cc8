/*
 * Full-screen dialog that pages through the images given in its arguments. onCreateView converts
 * the "images" argument with readImages, hands the result to MyViewPagerAdapter, moves to the
 * "position" argument and keeps the counter label in step through a page listener. The images
 * field is set in onCreateView before displayMetaInfo reads it.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Image;
import com.fentalin.chandigarhclub.adapter.MyViewPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Full-screen image pager. It opens on the "position" argument over the "images" argument and
 * shows which image of how many is on screen.
 */
public class SlideshowDialogFragment extends DialogFragment {

    private ArrayList<Image> images;
    private ViewPager viewPager;
    private TextView lblCount;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, because a DialogFragment's style must be in place
        // before its dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slideshow_dialog, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        lblCount = view.findViewById(R.id.lbl_count);

        // getArguments() is used without a null check, so the dialog must be given a bundle before
        // it is shown.
        images = readImages(getArguments().getSerializable("images"));
        int selectedPosition = getArguments().getInt("position");

        viewPager.setAdapter(new MyViewPagerAdapter(getActivity(), images));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayMetaInfo(position);
            }
        });
        viewPager.setCurrentItem(selectedPosition, false);
        // The position is read back from the pager, which clamps a requested item into range; for
        // example, position 5 over 3 images shows "3 of 3".
        displayMetaInfo(viewPager.getCurrentItem());
        return view;
    }

    /**
     * Most screens pass the image URLs as a string list; ScoreCardFragment passes Image objects.
     * Both become Images here.
     */
    private ArrayList<Image> readImages(Serializable argument) {
        // A null argument, an argument that is not a list, or items of any other type are skipped,
        // which yields an empty list rather than an exception.
        ArrayList<Image> list = new ArrayList<>();
        if (argument instanceof ArrayList) {
            for (Object item : (ArrayList<?>) argument) {
                if (item instanceof Image) {
                    list.add((Image) item);
                } else if (item instanceof String) {
                    list.add(new Image((String) item));
                }
            }
        }
        return list;
    }

    /**
     * Counts from one, so position 2 of 3 images reads "3 of 3"; with no images the label is blank
     * instead of reading "1 of 0".
     */
    private void displayMetaInfo(int position) {
        if (images.isEmpty()) {
            lblCount.setText("");
        } else {
            lblCount.setText((position + 1) + " of " + images.size());
        }
    }
}
