/*
 * Shows a ledger statement as one list: the response's ledger rows first, then its tax rows. The
 * constructor copies both lists into ledgetAllDetails only to fix the row count. onBindViewHolder
 * instead reads the response's two lists again and picks one by comparing the position with the
 * ledger list size. Each row shows a serial number, a description and one amount, which is the
 * credit amount when it is non-empty and otherwise the debit amount.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.LedgerDetailResponse;
import com.fentalin.chandigarhclub.model.LedgerDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class LedgerDetailAdapter2 extends RecyclerView.Adapter<LedgerDetailAdapter2.ViewHolder> {
    Context activity;
    /**
     * Kept so that onBindViewHolder reads the ledger and tax lists from the same response that set
     * the row count.
     */
    LedgerDetailResponse ledDetailsResponse;

    List<LedgerDetailsItem> ledDetails;
    List<LedgerDetailsItem> ledTaxDetails;
/**
 * Combined list of ledger and tax rows; only its size is read, as totalItems.
 */
List<LedgerDetailsItem> ledgetAllDetails = new ArrayList<>();
    int pos,totalItems;
    public LedgerDetailAdapter2(Context activity, LedgerDetailResponse ledDetailsResponse) {
        this.ledgetAllDetails.clear();
        this.activity = activity;
        this.ledDetailsResponse = ledDetailsResponse;


        // The ledger list must be non-null here, or the copy loop throws.
        ledDetails = ledDetailsResponse.getLedDetails();

        for (LedgerDetailsItem item : ledDetails
             ) {
            ledgetAllDetails.add(item);
        }
        Log.i("TAG", "LedgerDetailAdapter2: "+ledDetailsResponse.getLedDetails().size());
        // Tax rows count only when the tax list is non-empty. With 3 ledger rows and 2 tax rows,
        // totalItems is 5.
        if (!ledDetailsResponse.getLedTaxDetails().isEmpty()){
        ledTaxDetails = ledDetailsResponse.getLedTaxDetails();
        ledgetAllDetails.addAll(ledTaxDetails);
        }

        totalItems = ledgetAllDetails.size();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(activity).inflate(R.layout.ledger_detail_item2,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Ledger rows come first, followed by the tax rows without a serial number.
     * The divider is shown below the last ledger row when tax rows follow.
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i("TAG", "LedgerDetailAdapter21: "+ledDetailsResponse.getLedDetails().size());
        Log.i("TAG", "LedgerDetailAdapter21: "+position);
        // Positions below the ledger size index the ledger list directly.
        if (position < ledDetailsResponse.getLedDetails().size() ){
            LedgerDetailsItem data = ledDetails.get(position);

            holder.srNo.setText(String.valueOf(data.getSrNo()));
            holder.details.setText(data.getDetails());
            String crAmount = data.getCrAmount();
            String drAmount = data.getDrAmount();
            // A non-empty credit amount wins over the debit amount, and either one goes into the
            // drAmount view.
            if (TextUtils.isEmpty(data.getCrAmount())){
                holder.drAmount.setText(drAmount);
            }else {
                holder.drAmount.setText(crAmount);
            }

            Log.i("TAG", "onBindViewHolder: "+drAmount);
            // Ledger rows set the divider one way or the other on every bind, because a recycled
            // holder may still carry the state from an earlier bind.
            if (position ==ledDetailsResponse.getLedDetails().size()-1&&ledDetailsResponse.getLedTaxDetails().size()>0){
                holder.viewInrecycler.setVisibility(View.VISIBLE);
            }else {
                holder.viewInrecycler.setVisibility(View.GONE);
            }

        }else {
            if (ledDetailsResponse.getLedTaxDetails().size()>0){
                // Tax rows are indexed from zero after the ledger rows: with 3 ledger rows,
                // position 4 reads tax item 1.
                LedgerDetailsItem data = ledDetailsResponse.getLedTaxDetails().get(position - ledDetailsResponse.getLedDetails().size());

                // The first tax row and the later ones fill the same three fields and leave the
                // serial number blank; only the first also resets pos to 0.
                if (position ==ledDetailsResponse.getLedDetails().size()){
                    pos = 0;
                    holder.details.setText(data.getDetails());
                    String crAmount = data.getCrAmount();
                    String drAmount = data.getDrAmount();
                    holder.srNo.setText("");
                    if (TextUtils.isEmpty(data.getCrAmount())){
                        holder.drAmount.setText(drAmount);
                    }else {
                        holder.drAmount.setText(crAmount);
                    }
                }else {
                    holder.srNo.setText("");
                    holder.details.setText(data.getDetails());
                    String crAmount = data.getCrAmount();
                    String drAmount = data.getDrAmount();
                    if (TextUtils.isEmpty(data.getCrAmount())){
                        holder.drAmount.setText(drAmount);
                    }else {
                        holder.drAmount.setText(crAmount);
                    }
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "onBindViewHolder: "+totalItems);
        // This count is fixed at construction, so later changes to the response's lists do not
        // change the number of rows.
        return totalItems;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srNo)
        TextView srNo;
        @BindView(R.id.details)
        TextView details;
        @BindView(R.id.drAmount)
        TextView drAmount;
        @BindView(R.id.viewInrecycler)
        View viewInrecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
