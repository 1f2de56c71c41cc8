/*
 * Lists categories as titled rows, puts a tick on the row whose id matches the catId given at
 * construction, and reports a tapped category's id through OnCategoryModified. The ticked category
 * is fixed when the adapter is built, and tapping a title does not move the tick. The caller
 * therefore has to supply a new adapter to show a different selection.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.interfaces.OnCategoryModified;
import com.fentalin.chandigarhclub.model.CategoryDetailResponse;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MembershipViewHolder> {

    Context context;
    List<CategoryDetailResponse> featuresList;
    OnCategoryModified onCategoryModified;
    int pos=-1;
    private String catId;

    public CategoryAdapter(Context context, List<CategoryDetailResponse> featuresList,OnCategoryModified onCategoryModified,String catId) {
        this.context = context;
        this.featuresList = featuresList;
        this.onCategoryModified=onCategoryModified;
        this.catId=catId;
    }

    @NonNull
    @Override
    public MembershipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_categorycell, parent, false);
        return new MembershipViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MembershipViewHolder holder, final int position) {

        holder.tvtitle.setText(featuresList.get(position).getCategory_name());
        // catId must be non-null. When it is empty, the tick keeps its visibility from inflation
        // or from whatever row last used this holder.
        if(!catId.isEmpty()){
            // Ids are compared as text, ignoring case; every row whose id matches shows a tick, so
            // duplicate ids tick more than one row.
            if(catId.equalsIgnoreCase(featuresList.get(position).getId())){
                holder.ivtick.setVisibility(View.VISIBLE);
            }
            else{
                holder.ivtick.setVisibility(View.GONE);
            }
        }
        holder.tvtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos=position;
                // With a null listener, a tap only records pos.
                if(onCategoryModified!=null){
                    onCategoryModified.sendcatIdToMainScreen(featuresList.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "getItemCount: " + featuresList.size());
        return featuresList.size();
    }

    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        private TextView tvtitle;
        private ImageView ivtick;

        public MembershipViewHolder(View itemView) {
            super(itemView);
            tvtitle=itemView.findViewById(R.id.tvtitle);
            ivtick=itemView.findViewById(R.id.ivtick);
        }
    }

}
