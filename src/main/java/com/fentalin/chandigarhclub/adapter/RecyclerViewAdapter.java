/*
 * Shows a food menu as one flat list where subcategory header rows are followed by their product
 * rows. Each row's type picks either the header layout or the product layout. The KmStickyListener
 * methods pin the nearest header above the scroll position, using isHeader to walk backwards
 * through the list. Product rows show prices, a veg or non-veg icon, an optional photo and either
 * an add button or a quantity stepper. Button taps go out through two listeners given to the
 * constructor. The adapter keeps no cart state of its own and only reports the requested quantity
 * as a string.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.kodmap.library.kmrecyclerviewstickyheader.KmStickyListener;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.interfaces.ItemQuantityUpdateListener;
import com.fentalin.chandigarhclub.model.ItemType;
import com.fentalin.chandigarhclub.model.foodclub.AllProductDetailModel;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

/**
 * Rows are read with getItem from the list the ListAdapter currently holds, and the sticky header
 * callbacks index into that same list.
 */
public class RecyclerViewAdapter  extends ListAdapter<AllProductDetailModel, RecyclerView.ViewHolder> implements KmStickyListener {

    /**
     * Used for string and drawable resources and as the Picasso context for both row images and
     * the sticky header image.
     */
    Context context;
    AddToCartListenerOrDeleteItemFromWishlistListener addToCartListenerOrDeleteItemFromWishlistListener;
    ItemQuantityUpdateListener itemQuantityUpdateListener;
     private int responseQuantity;

    /**
     * The bind code here calls only the int-id overload, always with quantity "1".
     */
    public interface AddToCartListenerOrDeleteItemFromWishlistListener {
        void addItemToCart(int item_id, String quantity);
        void addItemToCart(String item_id, String quantity, String hotel_id);
    }
    List<AllProductDetailModel> mainScreenModelList;
    public static final DiffUtil.ItemCallback<AllProductDetailModel> ModelDiffUtilCallback = new DiffUtil.ItemCallback<AllProductDetailModel>() {
        // Items are the same when they share a sub category name
        @Override
        public boolean areItemsTheSame(@NonNull AllProductDetailModel oldItem, @NonNull AllProductDetailModel newItem) {
            // A missing sub category name matches only another missing one. A header and the
            // products under it share that name, so DiffUtil may treat them as one moved item and
            // rely on areContentsTheSame to tell them apart.
            return Objects.equals(oldItem.getSub_cat_name(), newItem.getSub_cat_name());
        }

        // Relies on AllProductDetailModel's own equals to decide whether a row must be rebound.
        @Override
        public boolean areContentsTheSame(@NonNull AllProductDetailModel oldItem, @NonNull AllProductDetailModel newItem) {
            return oldItem.equals(newItem);
        }


    };

    public RecyclerViewAdapter(Context mContext,List<AllProductDetailModel> mainScreenModelList, AddToCartListenerOrDeleteItemFromWishlistListener addToCartListenerOrDeleteItemFromWishlistListener, int responseQuantity, ItemQuantityUpdateListener itemQuantityUpdateListener) {

        // Hands the diff callback to ListAdapter, which uses it to compare old and new lists on
        // each submitList.
        super(ModelDiffUtilCallback);
        this.context = mContext;
        this.responseQuantity = responseQuantity;
        this.mainScreenModelList = mainScreenModelList;
        this.addToCartListenerOrDeleteItemFromWishlistListener = addToCartListenerOrDeleteItemFromWishlistListener;
        this.itemQuantityUpdateListener = itemQuantityUpdateListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows get item_header, and every other type value gets the product layout, so an
        // unknown type is shown as a product.
        if (viewType == ItemType.Header.intValue()) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_header, parent, false);
            return new HeaderViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_post, parent, false);
            return new PostViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Casts by view type, which matches the holder that onCreateViewHolder built for that
        // type.
        if (getItemViewType(position) == ItemType.Header.intValue()) {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;



            headerViewHolder.bind(getItem(position));
            // While this flag is set, RecyclerView does not reuse the holder for another position,
            // so each bound view keeps the listeners and flags set for its own row.
            headerViewHolder.setIsRecyclable(false);

        } else {

            PostViewHolder postViewHolder = (PostViewHolder) holder;


            postViewHolder.bind(getItem(position),position);
           postViewHolder.setIsRecyclable(false);

        }


    }

    @Override
    public int getItemViewType(int position) {
        // The model's type value doubles as the RecyclerView view type, and header rows carry
        // ItemType.Header.intValue().
        return getItem(position).getType();
    }

    @Override
    public Integer getHeaderPositionForItem(Integer itemPosition) {
        Integer headerPosition = 0;
        if (!isHeader(itemPosition)) {
            for (int i = itemPosition; i > 0; i--) {
                if (isHeader(i)) {
                    return i;

                }
            }
        } else {
            return itemPosition;
        }
        return headerPosition;
    }

    @Override
    public Integer getHeaderLayout(Integer headerPosition) {
        // Every sticky header uses the same layout as the in-list header rows, so bindHeaderData
        // can look up the same view ids.
        return R.layout.item_header;
    }

    @Override
    public void bindHeaderData(View header, Integer headerPosition) {

        TextView title = header.findViewById(R.id.title_header);
        ImageView imageView = header.findViewById(R.id.iv_image);

        // A null subcategory name leaves whatever title the pinned header view already showed. Any
        // exception, such as an out-of-range position, leaves the header as it was.
        try {
            if (getItem(headerPosition).getSub_cat_name()!=null){
            title.setText(getItem(headerPosition).getSub_cat_name());
            }
            Log.d("SubCatName>>>>headerPosition",headerPosition+":"+getItem(headerPosition).getSub_cat_name());
            Picasso.with(context).load(getItem(headerPosition).getSubcat_image()).into(imageView);
        }catch (Exception e){
            // header binding failures are ignored
        }

    }

    @Override
    public Boolean isHeader(Integer itemPosition) {

        try {
            if (getItem(itemPosition).getType().equals(ItemType.Header)) {
                return true;
            }
        }catch (Exception e){

            e.printStackTrace();
        }
        return false;
    }

    class PostViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_dishpic;
        public TextView tv_productname;
        public TextView tv_description;
        public TextView tvmrp,tvsaleprice,addtocart;
        public ImageView ivcategory,ivvegornot;
        private RelativeLayout llimage,updateLayout;
        public TextView itemQuantity;
        public ImageView plusIcon,minusIcon;
        public PostViewHolder(View itemView) {
            super(itemView);
            iv_dishpic = itemView.findViewById(R.id.iv_dishpic);
            tv_productname = itemView.findViewById(R.id.tv_productname);
            tv_description = itemView.findViewById(R.id.tv_description);
            tvmrp = itemView.findViewById(R.id.tvmrp);
            tvsaleprice = itemView.findViewById(R.id.tvsaleprice);
            addtocart = itemView.findViewById(R.id.addtocart);
            llimage = itemView.findViewById(R.id.llimage);
            ivvegornot = itemView.findViewById(R.id.ivvegornot);
            ivcategory = itemView.findViewById(R.id.ivcategory);
            updateLayout = itemView.findViewById(R.id.updateLayout);
            minusIcon = itemView.findViewById(R.id.minusIcon);
            plusIcon = itemView.findViewById(R.id.plusIcon);
            itemQuantity = itemView.findViewById(R.id.itemQuantity);

        }

        /**
         * The position is captured at bind time and passed unchanged to the quantity listener and
         * the logs.
         */
        public void bind(final AllProductDetailModel model, final int position) {
            tv_productname.setText(model.getProduct_name());
            tv_description.setText(model.getDescription());
           tvmrp.setText(context.getResources().getString(R.string.rs)+model.getMRP());
            tvsaleprice.setText(context.getResources().getString(R.string.rs)+model.getSalePrice());
            // Equal prices (compared ignoring case) hide the sale price. Otherwise both are shown
            // and the MRP is struck through, for example an MRP of 200 with a sale price of 150.
            if (model.getMRP().equalsIgnoreCase(model.getSalePrice())){
                tvsaleprice.setVisibility(View.GONE);
            }else {
                tvsaleprice.setVisibility(View.VISIBLE);
                tvmrp.setPaintFlags(tvmrp.getPaintFlags() |   Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // A product type of "1" picks the veg drawable for both icons, and any other value
            // picks the non-veg one.
            if (model.getProduct_type().equalsIgnoreCase("1")){
                ivcategory.setImageDrawable(context.getResources().getDrawable(R.drawable.vegimage));
            }else {
                ivcategory.setImageDrawable(context.getResources().getDrawable(R.drawable.nonvegimage));
            }
            if (model.getProduct_type().equalsIgnoreCase("1")){
                ivvegornot.setImageDrawable(context.getResources().getDrawable(R.drawable.vegimage));
            }else {
                ivvegornot.setImageDrawable(context.getResources().getDrawable(R.drawable.nonvegimage));
            }
            // With a photo URL, the photo container shows and the category icon hides. With no
            // URL, the icon stands in for the photo.
            if (model.getProduct_image()!=null && !model.getProduct_image().isEmpty()){
                llimage.setVisibility(View.VISIBLE);
                ivcategory.setVisibility(View.GONE);
                Picasso.with(context).load(model.getProduct_image()).into(iv_dishpic);
            }else {
                llimage.setVisibility(View.GONE);
                ivcategory.setVisibility(View.VISIBLE);
            }
            // A cart status of 0 shows only the add button. Any other status shows the stepper,
            // where a stored quantity of 0 is displayed as 1.
            if (model.getCartstatus()==0) {
                addtocart.setVisibility(View.VISIBLE);
                updateLayout.setVisibility(View.GONE);
            }else {
                addtocart.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
                if (model.getCartquantity()==0){
                    itemQuantity.setText("1");
                }else {
                    itemQuantity.setText(String.valueOf(model.getCartquantity()));
                }
            }
            minusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the shown quantity minus one while the item is in the cart. For
                    // example, 3 sends "2" and 1 sends "0"; a stored 0 is shown as 1, so it also
                    // sends "0".
                    int previousquantity = Math.max(model.getCartquantity(), 1)-1;
                    if (model.getCartstatus() != 0){
                        itemQuantityUpdateListener.onIncreaseItemQuantity(position,model.getId(), String.valueOf(previousquantity), "minus");
                    }
                    Log.d("PosSentToIncUpdate",String.valueOf(position));
                    Log.d("PosSentToIncQuantity",String.valueOf(previousquantity));


                }
            });
            plusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("PosSentToIncUpdate",String.valueOf(position));
                    // Always sends the shown quantity plus one, for example 2 sends "3" and a
                    // stored 0 (shown as 1) sends "2", through the same callback tagged "plus".
                    int plusquantity = Math.max(model.getCartquantity(), 1)+1;
                    itemQuantityUpdateListener.onIncreaseItemQuantity(position,model.getId(), String.valueOf(plusquantity), "plus");
                    Log.d("PosSentToIncQuantity",String.valueOf(model.getCartquantity()+1));

                }
            });
            // add to cart on click listener
            addtocart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id string must parse as an int, and the quantity sent is always "1".
                    addToCartListenerOrDeleteItemFromWishlistListener.addItemToCart(Integer.parseInt(model.getId()), "1");
                    Log.d("PosSentToIncFirst",String.valueOf(position));
                }
            });
            }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        private ImageView iv_image;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title_header);
            iv_image = itemView.findViewById(R.id.iv_image);
        }

        /**
         * Unlike bindHeaderData, this sets the title even when the name is null.
         */
        public void bind(final AllProductDetailModel model) {
            title.setText(model.getSub_cat_name());
            Picasso.with(context).load(model.getSubcat_image()).into(iv_image);
        }
    }
}
