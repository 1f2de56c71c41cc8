/*
 * Lists the user's orders as cards and opens an order's detail screen when its card is tapped.
 * onBindViewHolder splits each order's added-on date into a year, a day and a short month name
 * through three private helpers. It then fills the order number, booking type, payment type and
 * total, and colours the two status texts by their codes. A tap puts a MyOrderDetailFragment
 * holding the order id into container_main and adds the change to the back stack, so Back returns
 * to the list.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.MyOrders.MyOrderItemResponse;
import com.fentalin.chandigarhclub.view.fragment.MyOrderDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MembershipViewHolder> {
    Context context;
    List<MyOrderItemResponse> featuresList;
    FragmentManager fragmentManager;
    public MyOrdersAdapter(Context context, FragmentManager fragmentManager, List<MyOrderItemResponse> featuresList) {
        this.context = context;
        this.featuresList = featuresList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_myorders, parent, false);
        return new MembershipViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        // Added_on must have at least three parts separated by "-", or the date helpers throw.
        holder.tvyear.setText(getYear(featuresList.get(position).getAdded_on()));
        holder.tvdate.setText(getDay(featuresList.get(position).getAdded_on()));
        holder.tvmonth.setText(getmonth(featuresList.get(position).getAdded_on()));
        // The order id is shown after a "#" prefix, and the total after "Rs.".
        holder.tvorderno.setText("#"+featuresList.get(position).getOrder_id());
        holder.tvbookingtypetxt.setText(featuresList.get(position).getBookingtypetxt());
        holder.tvpayment.setText(featuresList.get(position).getPaymenttypetxt());
        holder.tvtotal.setText("Rs."+featuresList.get(position).getAmount());
        holder.tvdeliverystatus.setText(featuresList.get(position).getDeliveryStatustxt());
        holder.tvpaymentstatus.setText(featuresList.get(position).getPaymentStatustxt());
        // Delivery status "1" and payment status "2" get the colorBtnBg color. Other values get
        // the layout's colorPrimary back, since rows are recycled.
        if(featuresList.get(position).getDeliverystatus().equalsIgnoreCase("1")){
            holder.tvdeliverystatus.setTextColor(context.getResources().getColor(R.color.colorBtnBg));
        } else {
            holder.tvdeliverystatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        if(featuresList.get(position).getPayment_status().equalsIgnoreCase("2")){
            holder.tvpaymentstatus.setTextColor(context.getResources().getColor(R.color.colorBtnBg));
        } else {
            holder.tvpaymentstatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }


        holder.cdmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new MyOrderDetailFragment();
                Bundle bundle = new Bundle();
                // The order id is read from the list at tap time, using the bind-time position,
                // and passed under the key "OrderId".
                bundle.putString("OrderId", featuresList.get(position).getOrder_id());
                fragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.container_main, fragment).addToBackStack("MyOrderDetailFragment").commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return featuresList.size();
    }

    /**
     * Returns the first part as it is, which is the year when the value is in year-month-day
     * order.
     */
    private String getYear(String date) {
        String[] separated = date.split("-");
        String year = separated[0];
        String month = separated[1];
        String day = separated[2];
        return year;
    }

    /**
     * Builds the short month name in the device's default locale, because the SimpleDateFormat is
     * created without a locale.
     */
    private String getmonth(String date) {
        String[] separated = date.split("-");
        String year = separated[0];
        String month = separated[1];
        String day = separated[2];
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
        // The month part is 1-based and Calendar.MONTH is 0-based, so 1 is subtracted. For
        // example, "11" becomes "Nov". The day is set to 1 first, so today's day (say the 31st)
        // cannot roll a shorter month over into the next.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        String month_name = month_date.format(calendar.getTime());
        Log.e("", ""+month_name);
        return month_name;
    }

    /**
     * Returns the first two characters of the third part, which drops anything after the day, such
     * as a time: "07 10:30" gives "07". A part shorter than two characters throws.
     */
    private String getDay(String date) {
        String[] separated = date.split("-");
        String year = separated[0];
        String month = separated[1];
        String day = separated[2];
        return day.substring(0, 2);
    }

    /**
     * Holds the card and its nine text views, each found by id once, when the row is created.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        private TextView tvyear;
        private TextView tvdate;
        private TextView tvorderno;
        private TextView tvbookingtypetxt;
        private TextView tvpayment;
        private TextView tvmonth;
        private TextView tvdeliverystatus;
        private TextView tvpaymentstatus;
        private TextView tvtotal;
        private CardView cdmain;


        public MembershipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvyear = itemView.findViewById(R.id.tvyear);
            tvdate = itemView.findViewById(R.id.tvdate);
            tvorderno = itemView.findViewById(R.id.tvorderno);
            tvbookingtypetxt = itemView.findViewById(R.id.tvbookingtypetxt);
            tvpayment = itemView.findViewById(R.id.tvpayment);
            tvmonth = itemView.findViewById(R.id.tvmonth);
            tvdeliverystatus = itemView.findViewById(R.id.tvdeliverystatus);
            tvpaymentstatus = itemView.findViewById(R.id.tvpaymentstatus);
            tvtotal = itemView.findViewById(R.id.tvtotal);
            cdmain = itemView.findViewById(R.id.cdmain);

        }
    }
}
