/*
 * Handles an incoming Firebase message broadcast. It asks the running main activity to refresh its
 * badge count, then forwards the intent to MyFirebaseMessagingService while holding a wake lock.
 * Finally it requests the unread count for the stored user. The receiver acts as its own
 * NotifiBadgeCountView, so the presenter's result comes back to setLauncherBadgeCount, which
 * broadcasts the count to the launcher.
 */
package com.fentalin.chandigarhclub.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.widget.TextView;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.fcm.MyFirebaseMessagingService;
import com.fentalin.chandigarhclub.presenter.NotifiBadgeCountPresenter;
import com.fentalin.chandigarhclub.presenter.NotifiBadgeCountPresenterImpl;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.viewinterfaces.NotifiBadgeCountView;

import java.util.List;

public class FcmBroadcastReceiver extends WakefulBroadcastReceiver implements NotifiBadgeCountView {
    LayerDrawable badgeView;
    Context context;
    private TextView txtViewCount;
    private NotifiBadgeCountPresenter notificationBadgeCountPresenterImpl;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            // Logs the top activity of the most recent task. An empty list, a missing activity
            // instance or any other failure here is printed and skipped, so the message is still
            // forwarded.
            Log.e("activityhhh", String.valueOf(taskInfo.get(0).topActivity));
            MainActivityFirst.getInstance().getNotificationBadgeCount();

        } catch (Exception e) {
            e.printStackTrace();

        }



        // Explicitly specify that MyFirebaseMessagingService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                MyFirebaseMessagingService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        try {
            // setComponent changes and returns the same intent, so the original broadcast is
            // redirected to the service.
            startWakefulService(context, (intent.setComponent(comp)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResultCode(Activity.RESULT_OK);




        // Stored before the presenter starts, because setLauncherBadgeCount reads this field when
        // the count arrives.
        this.context = context;


        notificationBadgeCountPresenterImpl = new NotifiBadgeCountPresenterImpl(context, this);
        notificationBadgeCountPresenterImpl.getNotificationBadgeCount(Singleton.getinstance().getValue(context, Singleton.Keys.USER_ID.name()));


    }

    @Override
    public void setLauncherBadgeCount(int count) {
        String launcherClassName = Singleton.getinstance().getLauncherClassName(context);
        // Without a launcher class there is nowhere to address the badge, so no broadcast is sent.
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    @Override
    public void setNotificationBadgeCount(int badgeCount) {

    }

}
