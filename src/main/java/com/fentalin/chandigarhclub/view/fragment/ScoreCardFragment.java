/*
 * Displays one of three image lists (scorecard, club rules or dress code), picked by the integer
 * "position" argument: 0, 1, or anything else. filterList shows the tab's cached JSON from the
 * Singleton store when present, and asks ScoreCardPresenter for fresh data when online. The
 * presenter answers through setScoreCardData, which rewrites the cache, rebuilds the images list
 * and installs a new GalleryAdapter. Tapping a row opens SlideshowDialogFragment over the whole
 * images list. onAttach must have stored context, and onCreateView must have created images and
 * the presenter, before filterList runs.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Image;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.GalleryAdapter;
import com.fentalin.chandigarhclub.model.scorecard.ScoreCardResponse;
import com.fentalin.chandigarhclub.presenter.ScoreCardPresenter;
import com.fentalin.chandigarhclub.presenter.ScoreCardPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.ScorecardView;

import java.util.ArrayList;

public class ScoreCardFragment extends BaseFragment implements ScorecardView {


    /**
     * Set in onAttach and used for every Singleton cache write in this class and for some of the
     * reads.
     */
    Context context;

    @BindView(R.id.recycler_view_scorecard)
    RecyclerView recyclerViewScorecard;
    Unbinder unbinder;
    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    ScoreCardPresenter scoreCardPresenter;
    /**
     * Tab index from the arguments: 0 selects SCORECARDDATA and "Scorecard", 1 selects CLUBRULE
     * and "Clubrule", and any other value selects DRESSCODE and "Dresscode".
     */
    int selectedTab = 0;
    /**
     * Holds one Image per item of the last response shown, in the same order as the adapter rows,
     * so a tapped row position indexes straight into this list.
     */
    private ArrayList<Image> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because filterList and setScoreCardData read and write the cache through this
        // context.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootview = inflater.inflate(R.layout.layout_scorecard_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootview);
        // Must exist before filterList, because a cached response is applied at once and
        // setScoreCardData clears and refills this list.
        images = new ArrayList<>();
        setRecyclerView();
        // getArguments() must be non-null here; a bundle without "position" yields 0 and so the
        // scorecard tab.
        selectedTab = getArguments().getInt("position");
        // Created before filterList, which may call getScoreCardResponse straight away.
        scoreCardPresenter = new ScoreCardPresenterImpl(getActivity(), this);
        filterList();
        return rootview;
    }

    // Shows cached data for the selected tab if present and refreshes it when online
    private void filterList() {
        if (selectedTab == 0) {
            // Each tab has three cases. With no cache and no connection, only the alert shows and
            // the list stays empty. With no cache but a connection, it fetches with true. With
            // cached data, it shows that first and then refreshes with false when online.
            // TextUtils.isEmpty treats null as empty, so a key that was never saved counts as no
            // cache.
            if (TextUtils.isEmpty(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.SCORECARDDATA.name())) && !ConnectivityReceiverNew.isConnected()) {
                showSnackAlert(recyclerViewScorecard, getString(R.string.dialog_message_no_internet));

            } else if (TextUtils.isEmpty(Singleton.getinstance().getValue(context, Singleton.Keys.SCORECARDDATA.name())) && ConnectivityReceiverNew.isConnected()) {
                scoreCardPresenter.getScoreCardResponse("Scorecard", true);
            } else {
                String scoreCardDataString = Singleton.getinstance().getValue(context, Singleton.Keys.SCORECARDDATA.name());
                Log.e("plain", scoreCardDataString);
                // Passing the parsed cache to setScoreCardData saves it back under the key that
                // matches its first item's type.
                ScoreCardResponse scoreCardResponse = new Gson().fromJson(scoreCardDataString, ScoreCardResponse.class);
                setScoreCardData(scoreCardResponse);
                if (ConnectivityReceiverNew.isConnected()) {
                    scoreCardPresenter.getScoreCardResponse("Scorecard", false);
                } else {
                    showSnackAlert(recyclerViewScorecard, getString(R.string.dialog_message_no_internet));
                }
            }
        } else if (selectedTab == 1) {
            if (TextUtils.isEmpty(Singleton.getinstance().getValue(context, Singleton.Keys.CLUBRULE.name())) && !ConnectivityReceiverNew.isConnected()) {
                showSnackAlert(recyclerViewScorecard, getString(R.string.dialog_message_no_internet));

            } else if (TextUtils.isEmpty(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.CLUBRULE.name())) && ConnectivityReceiverNew.isConnected()) {
                scoreCardPresenter.getScoreCardResponse("Clubrule", true);
            } else {
                String scoreCardDataString = Singleton.getinstance().getValue(context, Singleton.Keys.CLUBRULE.name());
                Log.e("plain", scoreCardDataString);
                ScoreCardResponse scoreCardResponse = new Gson().fromJson(scoreCardDataString, ScoreCardResponse.class);
                setScoreCardData(scoreCardResponse);
                if (ConnectivityReceiverNew.isConnected()) {
                    scoreCardPresenter.getScoreCardResponse("Clubrule", false);
                }
            }
        } else {
            if (TextUtils.isEmpty(Singleton.getinstance().getValue(context, Singleton.Keys.DRESSCODE.name())) && !ConnectivityReceiverNew.isConnected()) {
                showSnackAlert(recyclerViewScorecard, getString(R.string.dialog_message_no_internet));

            } else if (TextUtils.isEmpty(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.DRESSCODE.name())) && ConnectivityReceiverNew.isConnected()) {
                scoreCardPresenter.getScoreCardResponse("Dresscode", true);
            } else {
                String scoreCardDataString = Singleton.getinstance().getValue(context, Singleton.Keys.DRESSCODE.name());
                Log.e("plain", scoreCardDataString);
                ScoreCardResponse scoreCardResponse = new Gson().fromJson(scoreCardDataString, ScoreCardResponse.class);
                setScoreCardData(scoreCardResponse);
                if (ConnectivityReceiverNew.isConnected()) {
                    scoreCardPresenter.getScoreCardResponse("Dresscode", false);
                } else {
                    showSnackAlert(recyclerViewScorecard, getString(R.string.dialog_message_no_internet));
                }
            }

        }
    }

    private void setRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewScorecard.setLayoutManager(mLayoutManager);
        recyclerViewScorecard.setItemAnimator(new DefaultItemAnimator());
        // Row taps come from GalleryAdapter's RecyclerTouchListener rather than from the adapter
        // itself; long presses do nothing.
        recyclerViewScorecard.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getActivity(), recyclerViewScorecard, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // The whole list goes along with the tapped index, e.g. a tap on the third row
                // sends position 2, so the slideshow starts at images.get(2).
                bundle.putSerializable("images", images);
                bundle.putInt("position", position);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }

    @Override
    public void setScoreCardData(ScoreCardResponse scoreCardResponse) {
        // The cache key comes from the first item's type, compared case-insensitively, not from
        // selectedTab. getData() must hold at least one item or get(0) throws, and any type other
        // than scorecard or clubrule is stored as DRESSCODE.
        if (scoreCardResponse.getData().get(0).getType().equalsIgnoreCase("scorecard")) {
            // Re-serialising stores exactly what is displayed, so the next filterList call can
            // show it offline.
            String scoreCardDataString = new Gson().toJson(scoreCardResponse, ScoreCardResponse.class);
            Singleton.getinstance().saveValue(context, Singleton.Keys.SCORECARDDATA.name(), scoreCardDataString);
            // Clearing first keeps a refresh that follows the cached display from doubling the
            // list; each Image wraps the item's getData() value.
            images.clear();
            for (int i = 0; i < scoreCardResponse.getData().size(); i++) {
                Image image = new Image(scoreCardResponse.getData().get(i).getData());
                images.add(image);
            }
        } else if (scoreCardResponse.getData().get(0).getType().equalsIgnoreCase("clubrule")) {
            String scoreCardDataString = new Gson().toJson(scoreCardResponse, ScoreCardResponse.class);
            Singleton.getinstance().saveValue(context, Singleton.Keys.CLUBRULE.name(), scoreCardDataString);
            images.clear();
            for (int i = 0; i < scoreCardResponse.getData().size(); i++) {
                Image image = new Image(scoreCardResponse.getData().get(i).getData());
                images.add(image);
            }
        } else {
            String scoreCardDataString = new Gson().toJson(scoreCardResponse, ScoreCardResponse.class);
            Singleton.getinstance().saveValue(context, Singleton.Keys.DRESSCODE.name(), scoreCardDataString);
            images.clear();
            for (int i = 0; i < scoreCardResponse.getData().size(); i++) {
                Image image = new Image(scoreCardResponse.getData().get(i).getData());
                images.add(image);
            }
        }
        // unbind in onDestroyView nulls the RecyclerView, so a response that arrives after the
        // view is gone still updates the cache and images but skips the adapter.
        if (recyclerViewScorecard != null) {
            // A new adapter is built per response from the raw items, matching the images list
            // index for index.
            GalleryAdapter mAdapter = new GalleryAdapter(getActivity(), scoreCardResponse.getData());
            recyclerViewScorecard.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    private void showSnackAlert(View view, String message) {
        // The alert attaches to the activity's content view, with a red background, white text and
        // a short duration.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView mainTextView = contentLay.findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.WHITE);


        snackbar.show();


    }


}
