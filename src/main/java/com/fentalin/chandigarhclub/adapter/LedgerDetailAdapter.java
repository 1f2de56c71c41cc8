/*
 * Lists the items of one bill in a RecyclerView. Each row inflates ledger_detail_item, binds its
 * text views through ButterKnife, and shows the item's serial number, name, quantity, rate and
 * amount taken from billDetails by position.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.BillDetailsItem;

import java.util.List;

public class LedgerDetailAdapter extends RecyclerView.Adapter<LedgerDetailAdapter.ViewHolder> {

    FragmentActivity activity;
    List<BillDetailsItem> billDetails;

    public LedgerDetailAdapter(FragmentActivity activity, List<BillDetailsItem> billDetails) {
        this.activity=activity;
        this.billDetails=billDetails;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ledger_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BillDetailsItem currentItem = billDetails.get(position);

        holder.srNo.setText(currentItem.getSrNo());
        holder.itemName.setText(currentItem.getItemName());
        // String.valueOf makes qty, rate and amount text before they are displayed.
        holder.qty.setText(String.valueOf(currentItem.getQty()));
        holder.rate.setText(String.valueOf(currentItem.getRate()));
        holder.amount.setText(String.valueOf(currentItem.getAmount()));
    }

    @Override
    public int getItemCount() {
        // Reports one row fewer than the list holds, so the last element of billDetails is never
        // bound; for example, five items show positions 0 to 3. An empty list yields -1.
        return billDetails.size()-1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.srNo)
        TextView srNo;
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.amount)
        TextView amount;


        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields, so all five ids must exist in ledger_detail_item.
            ButterKnife.bind(this,itemView);
        }
    }
}
