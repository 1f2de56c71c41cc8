/*
 * Turns incoming FCM data messages into system notifications that open MainActivityFirst.
 * onMessageReceived reads the data map, builds a NotificationListData model from title, notify_id
 * and message, downloads the image named in icon, then calls sendNotification. That method bumps
 * an unread counter in the default preferences, packs the model and raw fields into an intent, and
 * posts the notification on channel notify_001. The model and image fields carry state from
 * onMessageReceived into the builders, so they must be set before a sender runs.
 */
package com.fentalin.chandigarhclub.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListData;
import com.fentalin.chandigarhclub.receiver.FcmBroadcastReceiver;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Extends MyFirebaseInstanceIDService rather than FirebaseMessagingService directly, so the
 * inherited onNewToken token storage runs for this service too.
 */
public class MyFirebaseMessagingService extends MyFirebaseInstanceIDService {

    private static final String TAG = "MyFirebaseMsgService";

    SharedPreferences sharedPreference;

    private NotificationManager mNotificationManager;
    NotificationCompat.Builder notificationBuilder;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor notDelEditor;

    Uri defaultSoundUri;
    Bitmap image;
    SharedPreferences notDelPreferences;

    /**
     * Set per message in onMessageReceived and read by sendNotification as the notificationData
     * extra; it keeps the last message's data between calls.
     */
    NotificationListData model;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        Log.i(TAG, "onMessageReceived: " + remoteMessage.getData());

        // The default preferences hold the unread counter that sendNotification increments.
        sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
        notDelPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);
        notDelEditor = notDelPreferences.edit();
        editor = sharedPreference.edit();
        // A message with no "tag" (e.g. a console notification while the app is open) posts nothing.
        if ("text".equalsIgnoreCase(remoteMessage.getData().get("tag"))){
            model = new NotificationListData();
            model.setSubject(remoteMessage.getData().get("title"));
            model.setId(remoteMessage.getData().get("notify_id"));
            model.setMsg(remoteMessage.getData().get("message"));
            // Text messages get an empty filename list, which marks them as having no picture for
            // the filename size checks in sendNotification3 and sendNotificationLatest.
            model.setFilename(new ArrayList<String>());

            String type = remoteMessage.getData().get("tag");
            String message  = remoteMessage.getData().get("message");
            String title  = remoteMessage.getData().get("title");
            String icon = remoteMessage.getData().get("icon");
            String id = remoteMessage.getData().get("notify_id");
            // The download runs on the calling thread and blocks until it ends; a missing icon
            // reaches new URL as null, which throws MalformedURLException, an IOException, so
            // image becomes null.
            image = getBitmapFromURL(icon);
            // Passing "" as icon sends sendNotification down its plain branch, so the picture
            // downloaded above is not shown for text messages.
            sendNotification(type, message, title, "", image, id);

        }else if ("image".equals(remoteMessage.getData().get("tag"))){
            NotificationListData notificationListData = new NotificationListData();
            notificationListData.setSubject(remoteMessage.getData().get("title"));
            notificationListData.setId(remoteMessage.getData().get("notify_id"));
            notificationListData.setMsg(remoteMessage.getData().get("message"));
            // icon carries a bracketed comma list: "[a.jpg,b.jpg]" loses both brackets and splits
            // into a.jpg and b.jpg, and only the first is downloaded. Spaces after commas are
            // kept, so "[a, b]" yields " b".
            String img = remoteMessage.getData().get("icon").replace("[","");
            System.out.println(img);
            img = img.replace("]","");
            System.out.println(img);
            List<String> filenames = new ArrayList<String>(Arrays.asList(img.split(",")));

            Log.d(TAG, "onMessageReceived: "+filenames.get(0));
            System.out.println(filenames.toString());
            notificationListData.setFilename(filenames);
            model = notificationListData;
            image = getBitmapFromURL(filenames.get(0));

            String type = remoteMessage.getData().get("tag");
            String message  = remoteMessage.getData().get("message");
            String title  = remoteMessage.getData().get("title");
            String icon = remoteMessage.getData().get("icon");
            String notify_id = remoteMessage.getData().get("notify_id");
            // The raw icon string, brackets included, is passed on as icon and ends up in the img
            // and filename extras.
            sendNotification(type, message, title, icon, image, notify_id);

        }
    }

    private void sendNotification(String type, String message, String title, String icon, Bitmap image, String notify_id) {

        Random random = new Random();
        // A random number from 0 to 9999 serves as both notification id and PendingIntent request
        // code, so each post normally gets its own notification and pending intent; a repeated
        // number replaces the earlier notification.
        int notificationId = random.nextInt(10000);
        Intent intent = null;
        PendingIntent pendingIntent = null;
        editor = sharedPreference.edit();
        // Unread counter under "notification": a stored 2 becomes 3, and a missing key reads as 0,
        // so the first message stores 1.
        int prevCnt = sharedPreference.getInt("notification", 0);
        editor.putInt("notification", prevCnt + 1);
        editor.commit();

        intent = new Intent(this, MainActivityFirst.class);
        intent.putExtra("notification","1");
        intent.putExtra("notificationData",model);

        // img carries the raw icon for image messages and the literal text "null" otherwise, for
        // the opened activity to check.
        if (type.equals("image")){
            intent.putExtra("img",icon);
        }else {
            intent.putExtra("img","null");
        }

        intent.putExtra("message", message);
        intent.putExtra("notifyId", notificationId);
        intent.putExtra("title", title);
        intent.putExtra("id", notify_id);
        intent.putExtra("notify_id", notify_id);
        intent.putExtra("notifyId", notify_id);
        intent.putExtra("tag", type);
        intent.putExtra("filename", icon);
        // NEW_TASK is needed to start an activity from a service context; together with
        // CLEAR_TASK, tapping the notification replaces any existing task with a fresh
        // MainActivityFirst.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for pending intents on newer Android versions, and
        // FLAG_ONE_SHOT lets this one be sent only once.
        pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The big picture layout needs both the image tag and a non-empty icon; text messages
        // always pass "" and fall through to the plain branch.
        if (type.equalsIgnoreCase("image") && !icon.equals("")){

            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(image))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

        }else {

            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        }

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        String channelId = "notify_001";
        // Creating a channel that already exists leaves its importance as the user set it, so
        // repeating this on every message does not reset it; the id must match the notify_001
        // given to the builder.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
        mNotificationManager.createNotificationChannel(notificationChannel);
        // Builds the notification and issues it.
        mNotificationManager.notify(notificationId, notificationBuilder.build());
        FcmBroadcastReceiver.completeWakefulIntent(intent);

    }

    private void sendNotification3(NotificationListData data) {

        Intent intent = null;
        PendingIntent pendingIntent = null;

        intent = new Intent(this, MainActivityFirst.class);
        intent.putExtra("notificationData",data);

        // Integer.parseInt throws NumberFormatException for a null or non-numeric id; the parsed
        // id is both request code and notification id, so a repeated id replaces the earlier
        // notification.
        int notificationId = Integer.parseInt(data.getId());

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // defaultSoundUri is only set when a picture exists; otherwise the builder gets whatever
        // the field held from an earlier call, or null.
        if (data.getFilename().size() > 0){
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        if (data.getFilename().size() > 0){

            // The picture comes from the image field set by the last onMessageReceived, not from
            // this data's filenames.
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(data.getSubject())
                    .setContentText(data.getMsg())
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(image))

                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

        }else {

            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(data.getSubject())
                    .setContentText(data.getMsg())
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    }

    @SuppressLint("WrongConstant")
    private void sendNotificationLatest(NotificationListData data) {

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, MainActivityFirst.class);
        intent.putExtra("notificationData",data);

        // The parsed id is both request code and notification id, so the same id replaces the
        // earlier notification; a non-numeric id throws NumberFormatException.
        int mMessageId = Integer.parseInt(data.getId());

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_UPDATE_CURRENT makes an existing pending intent with the same request code carry
        // this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, mMessageId, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (data.getFilename().size() > 0) {

            Log.i(TAG, "sendNotification3: " + data.getMsg());

            // Only the first filename is downloaded; a failed download leaves image null.
            image = getBitmapFromURL(data.getFilename().get(0));

            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(data.getSubject())
                    .setContentText(data.getMsg())
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(image))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);

            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "notify_001";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
            // Builds the notification and issues it.
            mNotificationManager.notify(mMessageId, notificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);

        } else {

            // Messages without pictures get the expanded big-text layout, with the subject as
            // title and "Notification" as summary, and stay in the shade after a tap because
            // auto-cancel is off.
            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");

            Intent notificationIntent = new Intent(getApplicationContext(), MainActivityFirst.class);
            notificationIntent.putExtra("notificationData",data);

            int notificationId = Integer.parseInt(data.getId());

            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notificationId /* Request Code */, notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(data.getMsg());
            bigTextStyle.setBigContentTitle(data.getSubject());
            bigTextStyle.setSummaryText("Notification");

            mNotificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                    .setSmallIcon(R.drawable.app_icon)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentTitle(data.getSubject())
                    .setContentIntent(contentIntent)
                    .setContentText(data.getMsg())
                    .setAutoCancel(false)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setStyle(bigTextStyle);

            mNotificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);

            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "notify_001";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
            // Builds the notification and issues it.
            mNotificationManager.notify(notificationId, mNotificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);

        }


    }

    /**
     * Opens an HTTP connection and decodes the response stream into a Bitmap, blocking the calling
     * thread. Any IOException, including one from a null or malformed URL, is logged and yields
     * null; BitmapFactory also returns null when the bytes are not an image.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            Log.d(TAG, "getBitmapFromURL: ");
            e.printStackTrace();
            return null;
        }
    }

}
