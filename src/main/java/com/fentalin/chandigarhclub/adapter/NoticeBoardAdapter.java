/*
 * Binds a list of NoticeBoardData to rows that show a name, an HTML-rendered description and a 120
 * by 120 thumbnail loaded by Picasso. The app icon is shown instead when a notice's cleaned image
 * string is empty. Tapping a row opens a dialog sized to most of the screen, with that notice's
 * name and description. The dialog's ViewPager pages through a one-item image list built from the
 * row's cleaned URL. The images field is rebuilt on each tap, so it holds only the last tapped
 * notice's image.
 */
package com.fentalin.chandigarhclub.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Image;
import com.fentalin.chandigarhclub.model.noticeboard.NoticeBoardData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * <h1>NoticeBoardAdapter</h1>
 * To show list of notices.
 *
 **/
public class NoticeBoardAdapter extends RecyclerView.Adapter<NoticeBoardAdapter.NoticeViewHolder> {

    Context context;
    ArrayList<NoticeBoardData> noticeBoardData;
    /**
     * Shared by all rows. Each tap replaces it with a new list, which is handed to the dialog's
     * pager adapter.
     */
    private ArrayList<Image> images;


    public NoticeBoardAdapter(Context context, ArrayList<NoticeBoardData> noticeBoardData) {

        this.context = context;
        this.noticeBoardData = noticeBoardData;

    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_noticeboard_row, parent, false);
        return new NoticeViewHolder(view);

    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, final int position) {
        String name = noticeBoardData.get(position).getName();
        // The description is parsed as HTML, so tags in it show as formatting rather than as
        // literal text.
        Spanned description = Html.fromHtml(noticeBoardData.get(position).getDescription());

        String image = noticeBoardData.get(position).getImage();
        // Quotes and backslashes are removed and spaces become %20, so "a\/b c.jpg" with its
        // quotes turns into a/b%20c.jpg. A null from getImage would throw here.
        final String imageUrl = image.replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
        Log.i("TAG", "NoticeBoardImage: " + imageUrl);
        Log.i("TAG", "NoticeBoardImage11: " + imageUrl);

        holder.name.setText(name);
        holder.description.setText(description);

        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context)
                    .load(imageUrl)
                    .resize(120, 120)
                    .placeholder(R.drawable.loading)
                    .into(holder.imageChamp);

        } else {
            // Setting the icon explicitly replaces any thumbnail left in a recycled holder.
            holder.imageChamp.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon));

        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            public MyViewPagerAdapter myViewPagerAdapter;

            @Override
            public void onClick(View v) {
                images = new ArrayList<Image>();
                images.clear();
                Image objImage = new Image();
                objImage.setMedium(imageUrl);
                images.add(objImage);

                final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
                dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.newseventspopup, null));

                // The dialog is 90% of the screen width and 80% of its height, truncated to whole
                // pixels: a 1080 by 1920 pixel screen gives 972 by 1536.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.80);
                dialog.getWindow().setLayout(width, height);
                dialog.show();

                // These views come from the popup layout set on the dialog, not from the row.
                TextView name = dialog.findViewById(R.id.name);
                TextView description = dialog.findViewById(R.id.description);

                ViewPager viewpager = dialog.findViewById(R.id.viewpager);
                myViewPagerAdapter = new MyViewPagerAdapter(context, images);
                viewpager.setAdapter(myViewPagerAdapter);

                // Name and description are read again by the position captured at bind time, so
                // the popup shows the notice that was at that index when the row was bound.
                name.setText(noticeBoardData.get(position).getName());
                description.setText(Html.fromHtml(noticeBoardData.get(position).getDescription()));


            }
        });

    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "NoticeBoardCount: " + noticeBoardData.size());
        return noticeBoardData.size();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_champ)
        ImageView imageChamp;
        @BindView(R.id.layImage)
        LinearLayout layImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        public NoticeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
