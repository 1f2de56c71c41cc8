/*
 * Shows a member's ledger entries in a RecyclerView, one card per entry, with a member summary
 * card added on the first row only. Each bind reads the entry from the shared ledDetails list by
 * position and fills bill date, bill number, narration, company, a Debit or Credit label and the
 * amount. Tapping an entry card opens a detail fragment chosen by the first two characters of the
 * bill number. That fragment receives the bill date, bill number and account code in a Bundle, and
 * it replaces the contents of container_main on the back stack.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.accountstatement.LedDetail;
import com.fentalin.chandigarhclub.view.fragment.LadgerDetailFragment;
import com.fentalin.chandigarhclub.view.fragment.LadgerDetailFragment2;

import java.util.ArrayList;

public class LedgeListAdapter extends RecyclerView.Adapter<LedgeListAdapter.LedgeViewHolder> {
    /**
     * Used only to obtain a LayoutInflater; the constructor takes a FragmentActivity for it.
     */
    Context context;
    /**
     * The entries shown, one per row. Both setData and the click handler read this list by index,
     * so it must still hold the same entries when a row is tapped.
     */
    ArrayList<LedDetail> ledDetails;
    /**
     * Member summary values, shown only on the first row and only when they are non-empty.
     */
    String name, category, memberId, balance;
    /**
     * Runs the fragment transactions when an entry card is tapped.
     */
    FragmentManager fragmentManager;

    public LedgeListAdapter(FragmentActivity context, String name, String category, String memberId, String balance, ArrayList<LedDetail> ledDetails, FragmentManager fragmentManager) {
        this.context = context;
        this.ledDetails = ledDetails;
        this.name = name;
        this.category = category;
        this.memberId = memberId;
        this.balance = balance;
        this.fragmentManager = fragmentManager;
    }


    @NonNull
    @Override
    public LedgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View rowView = LayoutInflater.from(context).inflate(R.layout.ledger_row, parent, false);
        return new LedgeViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull LedgeViewHolder holder, int position) {
        // All binding work happens in the holder, which reads the entry from ledDetails at this
        // position.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "LedgeSize: " + ledDetails.size());
        return ledDetails.size();
    }

    /**
     * A non-static inner class, so setData can read the adapter's ledDetails, summary strings and
     * fragmentManager directly.
     */
    public class LedgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Amount_text1)
        TextView AmountText1;
        @BindView(R.id.Amount1)
        TextView Amount1;
        @BindView(R.id.billnum_text1)
        TextView billnumText1;
        @BindView(R.id.billnum1)
        TextView billnum1;
        @BindView(R.id.billnum_lay1)
        LinearLayout billnumLay1;
        @BindView(R.id.narration_text1)
        TextView narrationText1;
        @BindView(R.id.Narration1)
        TextView Narration1;
        @BindView(R.id.CompanyName_text1)
        TextView CompanyNameText1;
        @BindView(R.id.CompanyName1)
        TextView CompanyName1;
        @BindView(R.id.card_view1)
        CardView cardView1;
        @BindView(R.id.BillDate_text)
        TextView BillDateText;
        @BindView(R.id.BillDate)
        TextView BillDate;

        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;


        @BindView(R.id.Amount_text)
        TextView AmountText;
        @BindView(R.id.Amount)
        TextView Amount;
        @BindView(R.id.billnum_text)
        TextView billnumText;
        @BindView(R.id.billnum)
        TextView billnum;
        @BindView(R.id.billnum_lay)
        LinearLayout billnumLay;
        @BindView(R.id.narration_text)
        TextView narrationText;
        @BindView(R.id.Narration)
        TextView Narration;
        @BindView(R.id.CompanyName_text)
        TextView CompanyNameText;
        @BindView(R.id.CompanyName)
        TextView CompanyName;
        @BindView(R.id.CrAmount_text)
        TextView CrAmountText;
        @BindView(R.id.CrAmount)
        TextView CrAmount;
        @BindView(R.id.DrAmount_text)
        TextView DrAmountText;
        @BindView(R.id.DrAmount)
        TextView DrAmount;
        @BindView(R.id.Balance_text)
        TextView BalanceText;
        @BindView(R.id.Balance)
        TextView Balance;
        @BindView(R.id.CrDr_text)
        TextView CrDrText;
        @BindView(R.id.CrDr)
        TextView CrDr;
        @BindView(R.id.card_view)
        CardView cardView;

        public LedgeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, so every listed id
            // must exist in ledger_row or this throws.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Binds one row. Position 0 shows the summary card plus the first entry; every other
         * position hides the summary card and shows only the entry. Holders are reused across
         * positions, so each branch sets cardView1's visibility itself.
         */
        public void setData(int position) {
            if (position == 0) {
                // First row also shows the member summary card
                cardView1.setVisibility(View.VISIBLE);
                // When a summary value is empty, its label and value views are left untouched, so
                // they keep whatever text the layout or an earlier bind put there.
                if (!TextUtils.isEmpty(name)) {
                    Amount1.setText(name);
                    AmountText1.setText("Name");
                }
                if (!TextUtils.isEmpty(category)) {
                    billnum1.setText(category);
                    billnumText1.setText("Category");
                }
                if (!TextUtils.isEmpty(memberId)) {
                    Narration1.setText(memberId);
                    narrationText1.setText("Member Id");
                }
                if (!TextUtils.isEmpty(balance)) {
                    CompanyName1.setText(balance);
                    CompanyNameText1.setText("Balance");
                }

                if (!TextUtils.isEmpty(ledDetails.get(position).getBillDate()) && ledDetails.get(position).getBillDate() != null) {
                    BillDate.setText(ledDetails.get(position).getBillDate());
                } else {
                    BillDate.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getBillNum())) {
                    billnum.setText(ledDetails.get(position).getBillNum());
                } else {
                    billnum.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getNarration())) {
                    Narration.setText(ledDetails.get(position).getNarration());
                } else {
                    Narration.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getCompanyName())) {
                    CompanyName.setText(ledDetails.get(position).getCompanyName());
                } else {
                    CompanyName.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getCrDr())) {
                    AmountText.setText(ledDetails.get(position).getCrDr());
                }
                // The label depends on the debit amount, not on the CrDr text, and only when CrDr
                // is non-empty. A debit above 0 gives "Debit"; a debit of 0 or less gives
                // "Credit"; an empty CrDr gives no label.
                if (!TextUtils.isEmpty(ledDetails.get(position).getCrDr())) {
                    // For example, a DrAmount of 150.0 labels the row Debit, while 0.0 or any
                    // negative value labels it Credit.
                    if (ledDetails.get(position).getDrAmount() > 0.0f) {
                        AmountText.setText("Debit");
                    } else {
                        AmountText.setText("Credit");
                    }
                } else {
                    AmountText.setText("");
                }

                // Concatenating with an empty string turns the amount into its default text form,
                // with no number formatting applied.
                Amount.setText(ledDetails.get(position).getAmount() + "");
            } else {
                // A reused holder may have shown the summary card for row 0, so it is hidden
                // explicitly here.
                cardView1.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);


                Log.i("TAG", "Bill Date: " + ledDetails.get(position).getBillDate());
                // Only null is checked here; an empty date still ends up as empty text.
                if (ledDetails.get(position).getBillDate() != null) {
                    Log.i("TAG", "setData: " + ledDetails.get(position).getBillDate());
                    BillDate.setText(ledDetails.get(position).getBillDate());
                } else {
                    BillDate.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getBillNum())) {
                    billnum.setText(ledDetails.get(position).getBillNum());
                } else {
                    billnum.setText("");

                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getNarration())) {
                    Narration.setText(ledDetails.get(position).getNarration());
                } else {
                    Narration.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getCompanyName())) {
                    CompanyName.setText(ledDetails.get(position).getCompanyName());
                } else {
                    CompanyName.setText("");
                }
                if (!TextUtils.isEmpty(ledDetails.get(position).getCrDr())) {
                    // Same rule as row 0: the label comes from DrAmount and is shown only when
                    // CrDr is non-empty.
                    if (ledDetails.get(position).getDrAmount() > 0.0f) {
                        AmountText.setText("Debit");
                    } else {
                        AmountText.setText("Credit");
                    }
                } else {
                    AmountText.setText("");
                }
                Log.i("TAG", "setDataCrDr: " + ledDetails.get(position).getCrDr());

                Amount.setText(ledDetails.get(position).getAmount() + "");
            }

            // Every bind replaces the previous listener with one that captures this bind's
            // position, so a tap reads the entry that was at that index when the row was bound.
            // Row 0's entry card gets the same listener.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Taking the two-character prefix in this log already throws when the bill
                        // number is null or shorter than two characters. The catch below turns
                        // that into a tap that does nothing.
                        Log.e("dadaddadaa", " hdjasjhdkjas  " + ledDetails.get(position).getBillNum().substring(0, 2));
                        Bundle bundle = new Bundle();
                        bundle.putString("BillDate", ledDetails.get(position).getBillDate());
                        bundle.putString("BillNumber", ledDetails.get(position).getBillNum());
                        // The account code is passed as text, converted with String.valueOf.
                        bundle.putString("AccountCode", String.valueOf(ledDetails.get(position).getActCode()));
                        Log.i("TAG", "onClicSSS: " + ledDetails.get(position).getBillNum());
                        // Bill number prefix selects which detail screen to open
                        String prifix = ledDetails.get(position).getBillNum().substring(0, 2);

                        Log.e("dadaddadaa", " hdjasjhdkjas  " + prifix);

                        // The match ignores case, so sl and SL both select this screen.
                        if (prifix.equalsIgnoreCase("SL")) {
                            LadgerDetailFragment detailFragment = new LadgerDetailFragment();
                            detailFragment.setArguments(bundle);
                            // replace swaps out whatever is in container_main, and addToBackStack
                            // lets Back restore the previous content.
                            fragmentManager.beginTransaction()
                                    .replace(R.id.container_main, detailFragment).addToBackStack(null)
                                    .commit();
                        }

                        if (prifix.equalsIgnoreCase("FL") || prifix.equalsIgnoreCase("FB")) {
                            LadgerDetailFragment2 detailFragment = new LadgerDetailFragment2();
                            detailFragment.setArguments(bundle);
                            fragmentManager.beginTransaction()
                                    .replace(R.id.container_main, detailFragment).addToBackStack(null)
                                    .commit();
                        }

                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
