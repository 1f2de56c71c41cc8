/*
 * Hosts the app's main screen, which swaps fragments into container_main from intent extras, the
 * navigation drawer and the header buttons, and shows badge counts for notifications and the cart.
 * onCreate binds the views through ButterKnife, publishes the activity in a static field, reads
 * the stored user_id and sends two badge requests through presenters. The presenters answer
 * through the view callbacks this class implements: setNotificationBadgeCount,
 * setLauncherBadgeCount and setCartListBadgeCount. The same class also runs the double-back exit,
 * the logout confirmation dialog, and the share and rate intents.
 */
package com.fentalin.chandigarhclub.view.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListData;
import com.fentalin.chandigarhclub.presenter.NotifiBadgeCountPresenter;
import com.fentalin.chandigarhclub.presenter.NotifiBadgeCountPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiveListener;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.fragment.AboutClubFragment;
import com.fentalin.chandigarhclub.view.fragment.AffilationsFragment;
import com.fentalin.chandigarhclub.view.fragment.ContactUsFragment;
import com.fentalin.chandigarhclub.view.fragment.FoodClubFragment;
import com.fentalin.chandigarhclub.view.fragment.HighlightsFragment;
import com.fentalin.chandigarhclub.view.fragment.LoginFragment;
import com.fentalin.chandigarhclub.view.fragment.MainFragment;
import com.fentalin.chandigarhclub.view.fragment.MemberProfileFragment;
import com.fentalin.chandigarhclub.view.fragment.MembershipFragment;
import com.fentalin.chandigarhclub.view.fragment.MyCartFragment;
import com.fentalin.chandigarhclub.view.fragment.MyOrdersFragment;
import com.fentalin.chandigarhclub.view.fragment.NoticeBoardFragment;
import com.fentalin.chandigarhclub.view.fragment.NotificationDescriptionFragment;
import com.fentalin.chandigarhclub.view.fragment.NotificationListFragment;
import com.fentalin.chandigarhclub.view.fragment.VenueBookingFragment;
import com.fentalin.chandigarhclub.view.fragment.WhatsNewFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.BadgeCountPresenter;
import com.fentalin.chandigarhclub.view.viewinterfaces.BadgeCountPresenterImpl;
import com.fentalin.chandigarhclub.view.viewinterfaces.BadgeCountView;
import com.fentalin.chandigarhclub.view.viewinterfaces.NotifiBadgeCountView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * It sets all fragments for the different view available on this
 * Methods:
 * OnCreate()
 * OnResume()
 * init() to initialize the views
 * setUpNavigationView()
 * setIntentData()
 * handleNotificationClick() : activity from notification of console or from app
 * shareApp()
 * rateApp()
 * rateIntentForUrl()
 */

public class MainActivityFirst extends AppCompatActivity implements ConnectivityReceiveListener, NotifiBadgeCountView, BadgeCountView {
    @BindView(R.id.content_hamburger)
    ImageView contentHamburger;
    @BindView(R.id.notificationList)
    public RelativeLayout notificationList;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.container_main)
    FrameLayout containerMain;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.icon_app)
    ImageView iconApp;
    @BindView(R.id.memberLoginImage)
    public ImageView memberLoginImage;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation)
    public NavigationView navigation;
    @BindView(R.id.notification_count)
    TextView notificationCount;
    @BindView(R.id.not_logout)
    public LinearLayout notLogout;
    @BindView(R.id.logout)
    public ImageView logout;
    /**
     * Created in onCreate after init. getNotificationBadgeCount uses it, so it must exist before
     * that method is first called.
     */
    NotifiBadgeCountPresenter presenter;
    /**
     * The root content view. getCartListBadgeCount uses it as the anchor for the no-internet snack
     * alert.
     */
    ViewGroup viewGroup;
    /**
     * The double-back flag. The first back press on MainFragment sets it, and a Handler clears it
     * 2000 ms later.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Set to the newest instance in onCreate and returned by getInstance. Nothing in this class
     * resets it, so it keeps pointing at the last created activity.
     */
    public static MainActivityFirst mainActivityFirst;
    /**
     * getCartListBadgeCount replaces this presenter with a new one on every call.
     */
    BadgeCountPresenter badgeCountPresenter;
    private SharedPreferences sharedPreferences;
    /**
     * Looked up in init. setUpCartListBadge checks it for null before writing the badge text.
     */
    private TextView cartListBadgeTextView;
    /**
     * The header cart container. setCartListBadgeCount shows it for a positive count and hides it
     * otherwise, and it is also a click target in onViewClicked.
     */
    RelativeLayout cartlist;
    /**
     * The last cart count from the presenter, kept so setUpCartListBadge can read it.
     */
    int mcartlistBadgeCount;
    public ImageView calender;
    /**
     * Looked up in onCreate after the cart badge request is sent. setUpCartListBadge shows or
     * hides it together with the badge text.
     */
    public ImageView cart;
    /**
     * Read from the "notdel" preferences in init and sent with the cart badge request. The
     * notification badge request reads its user id from Singleton instead.
     */
    String user_id;

    /**
     * Registers this activity as the app-wide connectivity listener on every resume. The listener
     * callback, onNetworkConnectionChanged, only logs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppController.getInstance().setConnectivityListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mainactivity_first);
        // Binding must come before init and before anything that touches the annotated views.
        ButterKnife.bind(this);
        mainActivityFirst = this;
        // init must run before getCartListBadgeCount, because it sets user_id, which that request
        // sends.
        init();
        presenter = new NotifiBadgeCountPresenterImpl(this, this);
        getNotificationBadgeCount();
        // cartlist and viewGroup are assigned before the cart request. Its offline branch needs
        // viewGroup, and the count callback toggles cartlist.
        cartlist = findViewById(R.id.cartlist);
        viewGroup = findViewById(android.R.id.content);
        getCartListBadgeCount();
        AppController.getInstance().checkConnection(MainActivityFirst.this);
        calender = findViewById(R.id.calender);
        cart = findViewById(R.id.cart);
        setUpNavigationView();
        MainFragment fragobj = new MainFragment();
        // Intent extras decide the first screen. A serialized "notificationData" extra wins, then
        // any other extras go to setIntentData, and only an intent with no extras at all shows
        // MainFragment. None of these three transactions is added to the back stack. A recreated
        // activity (e.g. after a rotation) keeps the screen its fragment manager restored.
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getSerializableExtra("notificationData") != null) {
            handleNotificationClick();
        } else if (getIntent().getExtras() != null) {
            setIntentData();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragobj).commit();
        }
    }
    /**
     * Reads the cart badge text view and the stored user id. onCreate relies on both being ready
     * before the cart request.
     */
    private void init() {
        cartListBadgeTextView = findViewById(R.id.cartListBadgeTextView);
        // user_id falls back to an empty string when nothing is stored under that key.
        sharedPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "");

    }

    /**
     * Returns the instance stored in onCreate. It is null until an activity has been created.
     */
    public static MainActivityFirst getInstance() {
        return mainActivityFirst;
    }

    /**
     * Handles click from notification and sends user to description fragment
     */
    private void handleNotificationClick() {
        Log.i("TAG", "handleNotificationClick: hhhhh");
        NotificationDescriptionFragment fragobj = new NotificationDescriptionFragment();
        Bundle args = new Bundle();
        // The extra is cast to NotificationListData, so a value of another serializable type would
        // throw ClassCastException here. getExtras is non-null on this path, because onCreate only
        // calls this method after finding the extra.
        args.putSerializable("notificationData", (NotificationListData) getIntent().getExtras().getSerializable("notificationData"));
        fragobj.setArguments(args);
        // The screen is committed without a back stack entry. Back on it therefore goes through
        // the fragment-listener branch of onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragobj).commit();
    }


    private void setUpNavigationView() {
        // Each fragment item replaces container_main without a back stack entry and then closes
        // the drawer. The rating and share items only launch an intent and leave the drawer open.
        navigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.home_drawer:
                        MainFragment fragobj = new MainFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragobj).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.about_us_drawer:
                        AboutClubFragment aboutClubFragment = new AboutClubFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.affilations_drawer:
                        AffilationsFragment affilationsFragment = new AffilationsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, affilationsFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.contactus_drawer:
                        ContactUsFragment contactUsFragment = new ContactUsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, contactUsFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.foodclub:
                        FoodClubFragment foodClubFragment = new FoodClubFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, foodClubFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.highlights_drawer:
                        HighlightsFragment highlightsFragment = new HighlightsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, highlightsFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.membership_drawer:
                        MembershipFragment membershipFragment = new MembershipFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, membershipFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.myorders:
                        MyOrdersFragment myOrdersFragment = new MyOrdersFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, myOrdersFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.rating_drawer:
                        rateApp();
                        break;
                    case R.id.services_drawer:
                        NoticeBoardFragment noticeBoardFragment = new NoticeBoardFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, noticeBoardFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.whats_new_drawer:
                        WhatsNewFragment whatsNewFragment = new WhatsNewFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, whatsNewFragment).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.share_drawer:
                        shareApp();
                        break;

                    case R.id.venue_booking_drawer:
                        VenueBookingFragment venueBook = new VenueBookingFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, venueBook).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                }
                // Returning true for every id, including ids with no case, marks the item as
                // handled.
                return true;
            }
        });

        // The toggle is not added as a drawer listener. The drawer is opened through
        // content_hamburger instead.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                null,
                R.string.openDrawer,
                R.string.closeDrawer
        );

        // Set the hamburger icon to hidden
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

    }

    /**
     * An open drawer consumes the press first. Otherwise the fragment shown in container_main
     * decides between the double-back exit and passing the press to fragments.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_main);

            // With MainFragment shown, two presses within 2000 ms finish the activity. For
            // example, presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms only arm the
            // flag again.
            if (fragment instanceof MainFragment) {
                if (doubleBackToExitPressedOnce) {
                    Log.e("countii2", String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
                    this.finish();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(MainActivityFirst.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            } else {
                // Every attached fragment that implements OnBackPressedListener gets the press.
                // super.onBackPressed is not called anywhere in this method, so this branch pops
                // no back stack entry by itself.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();

                // Guards against a null list before looping. A fragment that does not implement
                // OnBackPressedListener ignores the press.
                if (fragments != null) {
                    Log.e("size11", String.valueOf(fragments.size()));
                    for (Fragment fragment1 : fragments) {
                        if (fragment1 instanceof OnBackPressedListener) {
                            ((OnBackPressedListener) fragment1).onBackPressed();
                        }
                    }
                }
            }
        }
    }

    /**
     * content_hamburger toggles the drawer. Every other header button closes it before acting.
     */
    @OnClick({R.id.cartlist, R.id.icon_app, R.id.memberLoginImage, R.id.notificationList, R.id.logout, R.id.content_hamburger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cartlist:
                // Both branches close the drawer, so it ends up closed whatever its state. The
                // same pattern repeats for the other non-hamburger buttons.
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                MyCartFragment myCartFragment = new MyCartFragment();
                // Unlike drawer navigation, header buttons add their screen to the back stack. The
                // cart and notification list use no entry name, while the home and member screens
                // use "memberLogin".
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, myCartFragment).addToBackStack(null).commit();
                break;
            case R.id.icon_app:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                MainFragment fragobj = new MainFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragobj).addToBackStack("memberLogin").commit();
                break;
            case R.id.logout:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                logout(MainActivityFirst.this);
                break;
            case R.id.memberLoginImage:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                // A stored MEMBERLOGINKEY of "1" opens the member profile. Any other value,
                // including the empty string that logout writes, opens LoginFragment.
                if (Singleton.getinstance().getValue(MainActivityFirst.this, Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
                    MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).addToBackStack("memberLogin").commit();
                } else {
                    LoginFragment loginFragment = new LoginFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_main, loginFragment).addToBackStack("memberLogin").commit();
                }
                break;
            case R.id.notificationList:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                NotificationListFragment notificationListFragment = new NotificationListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, notificationListFragment).addToBackStack(null).commit();
                break;
            case R.id.content_hamburger:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
        }
    }

    /**
     * Called through the listener registered in onResume. It only logs the new state and changes
     * nothing on screen.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.d("gf", "onNetworkConnectionChanged: " + isConnected);
    }

    /**
     * Sends the user id stored in Singleton under USER_ID. The count arrives later through the
     * badge callbacks, and the log line only prints the value stored under "badgecount".
     */
    public void getNotificationBadgeCount() {
        presenter.getNotificationBadgeCount(Singleton.getinstance().getValue(MainActivityFirst.this, Singleton.Keys.USER_ID.name()));
        Log.e("rcount", Singleton.getinstance().getValue(getApplicationContext(), "badgecount"));
    }


    /**
     * Skips the update when the view is not bound. A positive count is shown as is, for example 5
     * shows "5" with no 99 cap as the cart has, and zero or a negative count hides the badge.
     */
    @Override
    public void setNotificationBadgeCount(int notificationBadgeCount) {
        Log.i("count12212", String.valueOf(notificationBadgeCount));
        if (notificationCount != null) {
            if (notificationBadgeCount > 0) {
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText(String.valueOf(notificationBadgeCount));
            } else {

                notificationCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when Singleton finds no launcher class name. Otherwise it broadcasts the count
     * with this package and class name in the extras that launchers listening for
     * BADGE_COUNT_UPDATE read.
     */
    @Override
    public void setLauncherBadgeCount(int badgeCount) {
        String className = Singleton.getinstance().getLauncherClassName(MainActivityFirst.this);
        if (className == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", className);

        sendBroadcast(intent);
    }

    /**
     * Builds the confirmation dialog on the given context, so callers must pass an activity
     * context, as onViewClicked does with MainActivityFirst.this.
     */
    public void logout(final Context context) {
        context.getSharedPreferences("notdel", Context.MODE_PRIVATE);
        new AlertDialog.Builder(context)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout app?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Logging out clears the member key and the cached profile, and shows
                        // LoginFragment without a back stack entry. user_id and other stored values
                        // stay as they are.
                        Singleton.getinstance().saveValue(MainActivityFirst.this, Singleton.Keys.MEMBERLOGINKEY.name(), "");
                        Singleton.getinstance().saveValue(MainActivityFirst.this, Singleton.Keys.MEMBERPROFILEDATA.name(), "");
                        LoginFragment loginFragment = new LoginFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, loginFragment).commit();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(R.drawable.logout1)
                .show();
    }

    /**
     * Sends a plain-text ACTION_SEND intent with a fixed message and store link, and lets the
     * system pick the receiving app.
     */
    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Awesome App for Chandigarh Club: https://play.google.com/store/apps/details?id=com.fentalin.chandigarhclub&hl=en");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Tries the market scheme first. If no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same request is retried as an https store page.
     */
    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Rebuilds a notification from plain extras (title, notify_id or id, message, tag, filename)
     * for intents that carry extras but no serialized "notificationData". It then shows it in
     * NotificationDescriptionFragment.
     */
    private void setIntentData() {

        if (getIntent().getExtras() != null) {
            // The body does not use key. Each pass builds the same NotificationListData
            // from fixed extras and replaces the container, so the last commit is what stays
            // shown.
            for (String key : getIntent().getExtras().keySet()) {
                NotificationListData notificationListData = new NotificationListData();
                // The "title" extra becomes the subject, and the "message" extra below becomes the
                // body. A missing key yields null for either.
                notificationListData.setSubject(getIntent().getExtras().getString("title"));
                // notify_id takes priority over id. For example, notify_id "7" with id "3" gives
                // id "7", and with notify_id absent the id is "3".
                if (getIntent().getExtras().getString("notify_id") != null)
                    notificationListData.setId(getIntent().getExtras().getString("notify_id"));
                else
                    notificationListData.setId(getIntent().getExtras().getString("id"));

                notificationListData.setMsg(getIntent().getExtras().getString("message"));
                // For "image" notifications the filename extra is a bracketed, comma-separated
                // list. For example "[a.jpg,b.jpg]" becomes ["a.jpg", "b.jpg"]. Spaces after
                // commas are kept in the names. Any other or missing tag, or an image without a
                // filename extra, gets an empty list.
                if ("image".equals(getIntent().getExtras().getString("tag")) && getIntent().getExtras().getString("filename") != null) {
                    String filenameList = getIntent().getExtras().getString("filename");
                    String withoutOpenBracket = filenameList.replace("[", "");
                    System.out.println(withoutOpenBracket);
                    String withoutBrackets = withoutOpenBracket.replace("]", "");
                    System.out.println(withoutBrackets);
                    ArrayList<String> items = new ArrayList<String>(Arrays.asList(withoutBrackets.split(",")));
                    System.out.println(items.toString());
                    notificationListData.setFilename(items);
                } else {
                    notificationListData.setFilename(new ArrayList<>());
                }
                NotificationDescriptionFragment notificationDescriptionFragment = new NotificationDescriptionFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("notificationData", notificationListData);
                notificationDescriptionFragment.setArguments(bundle);
                // Each commit replaces the container without a back stack entry. Back on this
                // screen therefore reaches the fragment listeners in onBackPressed.
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, notificationDescriptionFragment).commit();
            }
        }

    }

    /**
     * Stores the count first, because setUpCartListBadge reads it from the field. A positive count
     * shows the cart container and refreshes the badge, and zero or a negative count hides the
     * whole container.
     */
    @Override
    public void setCartListBadgeCount(int cartListBadgeCount) {
        mcartlistBadgeCount = cartListBadgeCount;

        Log.i("BadgeCount", String.valueOf(mcartlistBadgeCount));
        if (mcartlistBadgeCount > 0) {
            cartlist.setVisibility(View.VISIBLE);
            setUpCartListBadge();
            Log.i("BadgeCount", "Showwwwwww");

        } else {
            Log.i("BadgeCount", "HIde");
            cartlist.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the order mode stored under "orderyype" and sends it with user_id. When offline, it
     * shows a snack alert on viewGroup and sends no request, so the badge keeps its previous
     * state.
     */
    public void getCartListBadgeCount() {
        String mode = Singleton.getinstance().getValue(MainActivityFirst.this, "orderyype");

        badgeCountPresenter = new BadgeCountPresenterImpl( this,MainActivityFirst.this);
        if (ConnectivityReceiverNew.isConnected()) {
            badgeCountPresenter.getCartListBadgeCount(user_id, mode);
        } else {
            Singleton.getinstance().showSnackAlert(MainActivityFirst.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    /**
     * Shows the count capped at 99, so 42 shows "42" and 150 shows "99". A count of zero hides
     * both the text and the cart icon. Visibility is only changed when it differs from the current
     * state.
     */
    private void setUpCartListBadge() {
        Log.i("TAG", "setUpCartListBadge: " + mcartlistBadgeCount);
        if (cartListBadgeTextView != null) {

            if (mcartlistBadgeCount == 0) {
                if (cartListBadgeTextView.getVisibility() != View.GONE) {
                    cartListBadgeTextView.setVisibility(View.GONE);
                    cart.setVisibility(View.GONE);
                    Log.d("cartcheck", "cart gone");
                }
            } else {
                cartListBadgeTextView.setText(String.valueOf(Math.min(mcartlistBadgeCount, 99)));
                if (cartListBadgeTextView.getVisibility() != View.VISIBLE) {
                    cartListBadgeTextView.setVisibility(View.VISIBLE);
                    cart.setVisibility(View.VISIBLE);
                    Log.d("cartcheck", "cart gone");

                }
            }
        }
    }
}
