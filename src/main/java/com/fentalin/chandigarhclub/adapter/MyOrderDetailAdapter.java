/*
 * Lists the items of one order, one row per item. Each row shows a veg or non-veg icon, the name,
 * the description, a quantity-by-price line and the line total. Each bind reads the item at its
 * position from the list given at construction, and the holder finds its views by id once, when
 * the row is created.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.MyOrders.SingleItemOrderDetail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyOrderDetailAdapter extends RecyclerView.Adapter<MyOrderDetailAdapter.MembershipViewHolder> {
    Context context;
    List<SingleItemOrderDetail> featuresList;

    public MyOrderDetailAdapter(Context context, List<SingleItemOrderDetail> featuresList) {
        this.context = context;
        this.featuresList = featuresList;
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_myorderdetail, parent, false);
        return new MembershipViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        // Product type "1", compared ignoring case, picks the veg icon, and any other value picks
        // the non-veg icon. Both branches set the icon, so a recycled row never keeps the previous
        // item's icon. getProduct_type() must be non-null here.
        if(featuresList.get(position).getProduct_type().equalsIgnoreCase("1")){
            holder.ivcategory.setImageDrawable(context.getResources().getDrawable(R.drawable.vegimage));
        }else{
            holder.ivcategory.setImageDrawable(context.getResources().getDrawable(R.drawable.nonvegimage));
        }
        holder.tv_productname.setText(featuresList.get(position).getProduct_name());
        holder.tv_description.setText(featuresList.get(position).getProduct_description());
        // Quantity 2 and price 150 give "2 x ", then the rs string, then "150". The values are
        // joined as returned, with no number formatting.
        holder.tvquantityandprice.setText(featuresList.get(position).getQuantity()+" x "+context.getResources().getString(R.string.rs)+featuresList.get(position).getPrice());
        // The line total takes the same currency string as a prefix.
        holder.totalprice.setText(context.getResources().getString(R.string.rs)+featuresList.get(position).getTotal());

    }

    @Override
    public int getItemCount() {
        return featuresList.size();
    }

    private String getYear(String date) {
        String[] separated = date.split("-");
        String year = separated[0];
        String month = separated[1];
        String day = separated[2];
        return year;
    }

    private String getmonth(String date) {
        String[] separated = date.split("-");
        String year = separated[0];
        String month = separated[1];
        String day = separated[2];
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        String month_name = month_date.format(calendar.getTime());
        Log.e("", ""+month_name);
        return month_name;
    }

    private String getDay(String date) {
        String[] separated = date.split("-");
        String year = separated[0];
        String month = separated[1];
        String day = separated[2];
        return day.substring(0, 2);
    }

    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_productname,tv_description,tvquantityandprice,totalprice;
        private ImageView ivcategory;


        /**
         * Views are found by id, so these ids must exist in item_myorderdetail.
         */
        public MembershipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_productname = itemView.findViewById(R.id.tv_productname);
            tv_description = itemView.findViewById(R.id.tv_description);
            ivcategory = itemView.findViewById(R.id.ivcategory);
            tvquantityandprice = itemView.findViewById(R.id.tvquantityandprice);
            totalprice = itemView.findViewById(R.id.totalprice);
        }
    }
}
