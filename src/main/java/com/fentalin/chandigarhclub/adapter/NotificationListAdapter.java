/*
 * Shows a list of NotificationListData as swipeable cards with the subject, message, sent time and
 * first attached image. Each card has a white background when its status is "1" and gray
 * otherwise. Tapping a card replaces the activity's main container with a
 * NotificationDescriptionFragment that carries that notification, and the change is added to the
 * back stack. Tapping the trash view inside the swipe layout opens a yes/no dialog: "yes" passes
 * the notification's id and position to the DeleteNotificationListener, and "no" closes the dialog
 * and rebinds. The adapter never edits the list itself.
 */
package com.fentalin.chandigarhclub.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.interfaces.DeleteNotificationListener;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListData;
import com.fentalin.chandigarhclub.view.fragment.NotificationDescriptionFragment;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

/**
 * <h1>NotificationListAdapter</h1>
 * To show list of notifications.
 *
 **/
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    FragmentActivity activity;
    OnItemClickListener mItemClickListener;
    private List<NotificationListData> notifications;
    /**
     * Called only after the user confirms deletion in showConfirmDialog.
     */
    DeleteNotificationListener deleteNotificationListener;

    public NotificationListAdapter(FragmentActivity activity, List<NotificationListData> notifications, DeleteNotificationListener deleteNotificationListener) {
        this.activity = activity;
        this.notifications = notifications;
        // Logging the size means a null list throws here, at construction.
        Log.i("TAG", "NotificationListAdapter: " + notifications.size());
        this.deleteNotificationListener = deleteNotificationListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_notifications_list_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Log.i("TAG", "NotificationTime: " + notifications.get(position).getSentOn());

        holder.textTitle.setText(notifications.get(position).getSubject());
        holder.textDesc.setText(notifications.get(position).getMsg());
        holder.notificationTime.setText(notifications.get(position).getSentOn());
        // Status must be non-null: "1" gives a white card and any other value gives the pressed
        // gray color. Both branches set a color, so a recycled card never keeps the old one.
        if (notifications.get(position).getStatus().equals("1")) {
            holder.cardView.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));

        } else {
            holder.cardView.setBackgroundColor(activity.getResources().getColor(R.color.gray_btn_bg_pressed_color));
        }
        // The trash view is looked up inside the swipe layout on each bind, and its listener
        // captures this bind's position for the confirm dialog.
        holder.swipeLayout.findViewById(R.id.ll_trash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Do you want to delete the Notification?", position);
            }
        });

        // The filename list must be non-null. With at least one entry, only the first is shown,
        // with the app icon as placeholder while it loads. An empty first entry leaves the image
        // view unchanged, while an empty list shows the app icon directly.
        if (notifications.get(position).getFilename().size()>0) {
            if(!TextUtils.isEmpty(notifications.get(position).getFilename().get(0))){
                Picasso.with(activity)
                        .load(notifications.get(position).getFilename().get(0))
                        .placeholder(R.drawable.app_icon)
                        .into(holder.image);
            }
        } else {
            holder.image.setImageDrawable(activity.getResources().getDrawable(R.drawable.app_icon));
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment noti_descrip = new NotificationDescriptionFragment();
                // The item is cast to Serializable for the bundle, so NotificationListData must
                // implement it or the cast throws.
                Bundle bundle = new Bundle();
                // set Fragmentclass Arguments
                bundle.putSerializable("notificationData", (Serializable) notifications.get(position));
                noti_descrip.setArguments(bundle);
                // replace swaps out whatever is in container_main, and addToBackStack lets Back
                // return to the list.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_main, noti_descrip)
                        .addToBackStack("NotificationDescriptionFragment")
                        .commit();
            }
        });

    }
    /**
     * Dialog for confirming deletion of a notification
     */
    public void showConfirmDialog(String messageString, final int position) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        // The window attributes are copied first so that only width, height and gravity change:
        // the dialog spans the screen width, is as tall as its content and sits centered.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        Button btnNo = dialog.findViewById(R.id.no_btn);
        Button btnYes = dialog.findViewById(R.id.yes_btn);
        TextView message = dialog.findViewById(R.id.message);
        message.setText(messageString);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling rebinds every row and changes no data.
                notifyDataSetChanged();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the id of the notification at the bound position together with
                // that position. The dialog closes whether or not the activity is null.
                if (activity != null) {
                    deleteNotificationListener.deleteNoti(notifications.get(position).getId(), position);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        Log.e("nsize", String.valueOf(notifications.size()));

        return notifications.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text_count_down)
        TextView textCountDown;
        @BindView(R.id.linear_count)
        LinearLayout linearCount;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.notification_time)
        TextView notificationTime;
        @BindView(R.id.main_Layout)
        LinearLayout mainLayout;
        @BindView(R.id.RelativeLayout1)
        RelativeLayout RelativeLayout1;

        /**
         * It has no annotation, so ButterKnife leaves it alone. The constructor fills it with
         * findViewById after binding, and a layout without the swipe id leaves it null.
         */
        SwipeLayout swipeLayout;
        @BindView(R.id.cardView)
        CardView cardView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            swipeLayout = v.findViewById(R.id.swipe);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
