/*
 * Shows clubs one row per list item, with name, email, contact person, mobile number and a
 * two-line address. Each holder's fields are filled through ButterKnife when the holder is
 * created, and setData then reads the item at the row's position. Taps on the phone or email text
 * are not handled here; they are forwarded with the position to OnItemClickListener, which must
 * index the same list to find the club.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.affilations.ClubListDataItem;

import java.util.List;

public class ClubListAdapter extends RecyclerView.Adapter<ClubListAdapter.ClubListViewHolder> {

    List<ClubListDataItem> clubListDataItems;
    Context context;
    OnItemClickListener onItemClickListener;

    public ClubListAdapter(FragmentActivity context, List<ClubListDataItem> clubListDataItems, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.clubListDataItems = clubListDataItems;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ClubListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored activity context rather than the parent's, so the row takes
        // that activity's theme.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_clublist_item, parent, false);
        return new ClubListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ClubListViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "LedgeSize: " + clubListDataItems.size());
        return clubListDataItems.size();
    }

    public class ClubListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clubName)
        TextView clubName;
        @BindView(R.id.CompanyName_text)
        TextView CompanyNameText;
        @BindView(R.id.clubEmailTV)
        TextView clubEmailTV;
        @BindView(R.id.clubAddressTV)
        TextView clubAddressTV;
        @BindView(R.id.clubContactPerson)
        TextView clubContactPerson;
        @BindView(R.id.clubMobileNoTV)
        TextView clubMobileNoTV;
        @BindView(R.id.layout2)
        LinearLayout layout2;
        @BindView(R.id.billnum_text)
        TextView billnumText;
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;

        public ClubListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, so a missing
            // view throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            // The item is read fresh on each bind, and the listeners below capture this position
            // and pass it on unchanged.
            ClubListDataItem clubListDataItem = clubListDataItems.get(position);
            clubName.setText(clubListDataItem.getClubName());
            clubEmailTV.setText(clubListDataItem.getEmailID());
            clubContactPerson.setText(clubListDataItem.getContactPerson());
            clubMobileNoTV.setText(clubListDataItem.getMobileNo());
            // The two address lines are joined with a newline; a null second line appears as the
            // text "null", following Java string concatenation.
            clubAddressTV.setText(clubListDataItem.getAddress1() + "\n" + clubListDataItem.getAddress2());

            clubMobileNoTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemClickListener is not null-checked, so it must be supplied at
                    // construction.
                    onItemClickListener.onPhoneNumberClick(position);
                }
            });

            clubEmailTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onEmailClick(position);
                }
            });
        }
    }


    public interface OnItemClickListener {
        void onPhoneNumberClick(int position);

        void onEmailClick(int position);
    }
}
