/*
 * Shows one notification, passed in the arguments under "notificationData": its subject, HTML body
 * with tappable links, and an image slider. onCreateView binds the views, adjusts the shared
 * toolbar of MainActivityFirst and creates the read presenter, then hands the data to setData.
 * setData clears the notification from the tray, asks the presenter to mark it read, and fills the
 * views. When marking succeeds, onSuccessfullRead refreshes the activity's badge count. Tapping a
 * slide opens SlideshowDialogFragment on the full image list at that slide, and back either pops
 * the back stack or opens NotificationListFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListData;
import com.fentalin.chandigarhclub.presenter.ReadNotiPresenterImpl;
import com.fentalin.chandigarhclub.presenter.ReadNotificationPresenter;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.viewinterfaces.ReadNotiView;

import java.util.ArrayList;
import java.util.List;

public class NotificationDescriptionFragment extends Fragment implements OnBackPressedListener, ReadNotiView {

    Unbinder unbinder;
    private LinearLayoutManager mLayoutManager;
    NotificationListData notificationListData;
    ReadNotificationPresenter readNotificationPresenter;

    @BindView(R.id.sliderNotification)
    SliderLayout sliderNotification;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;
    /**
     * Rebuilt by setSliderImages and shared by reference with every slide's click listener, so all
     * slides open the same list.
     */
    private ArrayList<String> images;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail,container,false);
        unbinder = ButterKnife.bind(this,view);
        setToolbar();
        // The presenter must exist before getIntentData, because setData calls readNotification
        // through it.
        readNotificationPresenter = new ReadNotiPresenterImpl(getActivity(), this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        getIntentData();
        // Transformer, indicator, animation and timing are set after the slides were added in
        // setData.
        setSliderProperty();

        return view;
    }

    private void setToolbar() {
        // A stored value of "1" shows the logout button, and any other value hides it. The four
        // remaining toolbar views are set the same way every time.
        if(Singleton.getinstance().getValue(getContext(),Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        }else{
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void getIntentData() {
        if(getArguments()!= null) {

            // The object arrives through the arguments as a Serializable, so the caller must put a
            // NotificationListData under this key.
            notificationListData = (NotificationListData) getArguments().getSerializable("notificationData");
            Log.d("ContentValues", "getIntentData: " + notificationListData.getMsg());
            setData(notificationListData);

        }
    }

    // Clears every notification of the app; the id is not used
    private void cancelNotification(Context ctx, int notifyId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ctx);
        notificationManager.cancelAll();

    }




    private void setData(NotificationListData notificationListData) {
        // A non-empty id must parse as an int, since it is used as the tray notification id. An
        // empty id cancels nothing in the tray.
        if(!notificationListData.getId().isEmpty())
        clearNotificvationfromNotificationTray(notificationListData.getId());
        // The read request is sent even for an empty id, unlike the two tray-clearing calls around
        // it.
        readNotificationPresenter.readNotification(notificationListData.getId());
        if(!notificationListData.getId().isEmpty())
        cancelNotification(getActivity(), Integer.parseInt(notificationListData.getId()));
        textTitle.setText(notificationListData.getSubject());
        // SPANNABLE keeps the link spans from fromHtml, and LinkMovementMethod makes them respond
        // to taps.
        textDesc.setText(Html.fromHtml(notificationListData.getMsg()), TextView.BufferType.SPANNABLE);
        textDesc.setMovementMethod(LinkMovementMethod.getInstance());

        Log.i("ContentValues", "setDataNotification: "+ (notificationListData.getFilename() != null ? notificationListData.getFilename().size() : 0));
        // A null or empty filename list hides the slider, so only a notification with at least one
        // image shows it.
        if(notificationListData.getFilename() != null) {
            if (notificationListData.getFilename().size() > 0) {
                sliderNotification.setVisibility(View.VISIBLE);
                setSliderImages(notificationListData.getFilename());
            } else {
                sliderNotification.setVisibility(View.GONE);
            }
        }
        else{
            sliderNotification.setVisibility(View.GONE);
        }
    }

    private void clearNotificvationfromNotificationTray(String notificationId) {
        Log.i("ContentValues", "clearNotificvationfromNotificationTray: "+ notificationId);
        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes only the tray entry whose id matches the parsed notification id.
        // cancelNotification then clears all remaining entries anyway.
        notificationManager.cancel(Integer.parseInt(notificationId));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // If this screen was opened from the list with a back stack entry, back returns to that
        // list. Otherwise back builds a fresh NotificationListFragment.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Log.i("NotiBack>>", "popping backstack");
            getActivity().getSupportFragmentManager().popBackStack();

        } else {
            Log.i("NotiBack>>", "nothing on backstack, calling super");

            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new NotificationListFragment()).commit();
        }
    }

    @Override
    public void onSuccessfullRead() {
        // Called by the presenter after a successful read, so the badge drops only once the read
        // is confirmed.
        MainActivityFirst.getInstance().getNotificationBadgeCount();
    }
    /**
     * Cleans each link: trim it, strip quotes and backslashes, then encode spaces. Example: ` "a
     * b.jpg" ` becomes `a%20b.jpg`. A link left empty (e.g. only quotes) gets no slide.
     */
    private void setSliderImages(List<String> imageLinks) {
        // setData calls this only with a non-empty list. The check still ensures images is never
        // left null before the loop at the next if.
        if(imageLinks.size()>0){
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: "+imageLinks);
            for(int i=0; i<imageLinks.size();i++){
                String imageLinkAvailable = imageLinks.get(i).trim();
                imageLinkAvailable = imageLinkAvailable.replace("\"","");
                imageLinkAvailable = imageLinkAvailable.replace("\\","");
                imageLinkAvailable = imageLinkAvailable.replaceAll(" ", "%20");
                if (!imageLinkAvailable.isEmpty())
                images.add(imageLinkAvailable);
            }
            Log.i("TAG", "setProductImages: "+images);
        }

        // This can be zero when every link was cleaned to empty, in which case the slider stays
        // visible but has no slides.
        if(images.size()>0) {
            for(int i=0;i<images.size();i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // A final copy of the loop index, so each listener opens the slideshow at its own
                // slide. For example, a tap on the third slide passes position 2.
                final int position = i;

                defaultSliderView.image(images.get(i)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView baseSliderView) {
                        Log.d("ContentValues", "onSliderClick: hellooooo");
                        Bundle bundle = new Bundle();
                        // The same list backs the slider, so the slideshow shows the images in
                        // slider order.
                        bundle.putStringArrayList("images", images);
                        bundle.putInt("position", position);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");
                    }
                });
                defaultSliderView.bundle(new Bundle());
                sliderNotification.addSlider(defaultSliderView);
            }
        }
    }
    private void setSliderProperty() {
        sliderNotification.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderNotification.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderNotification.setCustomAnimation(new DescriptionAnimation());
        // The slider advances automatically every 4000 ms, using the Accordion transition and a
        // bottom-centre indicator.
        sliderNotification.setDuration(4000);
    }

}
