/*
 * Combines the subcategory values (sub_cat_name, subcat_image, sub_category_id) with the full set
 * of product fields, so one object can stand for either a subcategory entry or a product. One
 * constructor fills only the subcategory values and type; another fills every field. Gson can also
 * fill it from JSON through the no-argument constructor, using the same product keys as
 * ProductResponse. The type field has no annotation and is otherwise set only by a constructor or
 * setType.
 */
package com.fentalin.chandigarhclub.model.foodclub;

import com.google.gson.annotations.SerializedName;

public class AllProductDetailModel {


    @SerializedName("sub_cat_name")
    private String sub_cat_name;

    @SerializedName("subcat_image")
    private String subcat_image;
    Integer type;
    @SerializedName("id")
    private String id;

    @SerializedName("LinkedLocation")
    private String LinkedLocation;

    @SerializedName("product_type")
    private String product_type;

    @SerializedName("Ean_code")
    private String Ean_code;

    @SerializedName("product_name")
    private String product_name;

    @SerializedName("category_id")
    private String category_id;

    @SerializedName("sub_category_id")
    private String sub_category_id;

    @SerializedName("description")
    private String description;

    @SerializedName("composition")
    private String composition;

    @SerializedName("product_image")
    private String product_image;

    @SerializedName("min_order_qty")
    private String min_order_qty;

    @SerializedName("tablebooking")
    private String tablebooking;

    @SerializedName("status")
    private String status;

    @SerializedName("productsortid")
    private String productsortid;

    /**
     * Text like the other prices. A value such as "180" must be parsed before arithmetic, and
     * parsing null or "" throws.
     */
    @SerializedName("MRP")
    private String MRP;

    @SerializedName("SalePrice")
    private String SalePrice;

    @SerializedName("Homedelivery")
    private String Homedelivery;

    @SerializedName("C_SH")
    private String C_SH;

    /**
     * An int, so a reply without "cartstatus" leaves 0 rather than null, which cannot be told
     * apart from a 0 that was sent.
     */
    @SerializedName("cartstatus")
    private int cartstatus;

    /**
     * Also defaults to 0. Comparing it with min_order_qty means parsing that String first, for
     * example "2" to 2.
     */
    @SerializedName("cartquantity")
    private int cartquantity;

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComposition() {
        return composition;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getMin_order_qty() {
        return min_order_qty;
    }

    public void setMin_order_qty(String min_order_qty) {
        this.min_order_qty = min_order_qty;
    }

    public String getTablebooking() {
        return tablebooking;
    }

    public void setTablebooking(String tablebooking) {
        this.tablebooking = tablebooking;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductsortid() {
        return productsortid;
    }

    public void setProductsortid(String productsortid) {
        this.productsortid = productsortid;
    }

    public String getMRP() {
        return MRP;
    }

    public void setMRP(String mrp) {
        MRP = mrp;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getHomedelivery() {
        return Homedelivery;
    }

    public void setHomedelivery(String homedelivery) {
        Homedelivery = homedelivery;
    }

    public String getC_SH() {
        return C_SH;
    }

    public void setC_SH(String cSH) {
        C_SH = cSH;
    }

    public int getCartstatus() {
        return cartstatus;
    }

    public void setCartstatus(int cartstatus) {
        this.cartstatus = cartstatus;
    }


    public int getCartquantity() {
        return cartquantity;
    }

    public void setCartquantity(int cartquantity) {
        this.cartquantity = cartquantity;
    }

    public String getSub_cat_name() {
        return sub_cat_name;
    }

    public void setSub_cat_name(String sub_cat_name) {
        this.sub_cat_name = sub_cat_name;
    }

    public String getSubcat_image() {
        return subcat_image;
    }

    public void setSubcat_image(String subcat_image) {
        this.subcat_image = subcat_image;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkedLocation() {
        return LinkedLocation;
    }

    public void setLinkedLocation(String linkedLocation) {
        LinkedLocation = linkedLocation;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getEan_code() {
        return Ean_code;
    }

    public void setEan_code(String eanCode) {
        Ean_code = eanCode;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * Gson calls a no-argument constructor when one exists. This one leaves every String and type
     * null and both ints at 0.
     */
    public AllProductDetailModel() {
    }

    /**
     * Fills only the four subcategory values. All product fields stay null, and cartstatus and
     * cartquantity stay 0. The argument order puts sub_category_id first, while in the longer
     * constructor it comes tenth.
     */
    public AllProductDetailModel(String sub_category_id, String sub_cat_name, String subcat_image, Integer type) {
        this.sub_category_id = sub_category_id;
        this.sub_cat_name = sub_cat_name;
        this.subcat_image = subcat_image;
        this.type = type;
    }

    /**
     * Takes all 23 values by position, and twenty of them are Strings. Swapping two neighbours
     * such as MRP and salePrice therefore still compiles and stores each value in the other's
     * field.
     */
    public AllProductDetailModel(String sub_cat_name, String subcat_image, Integer type, String id, String linkedLocation, String product_type, String eanCode, String product_name, String category_id, String sub_category_id, String description, String composition, String product_image, String min_order_qty, String tablebooking, String status, String productsortid, String MRP, String salePrice, String homedelivery, String c_SH, int cartstatus, int cartquantity) {
        this.sub_cat_name = sub_cat_name;
        this.subcat_image = subcat_image;
        this.type = type;
        this.id = id;
        LinkedLocation = linkedLocation;
        this.product_type = product_type;
        Ean_code = eanCode;
        this.product_name = product_name;
        this.category_id = category_id;
        this.sub_category_id = sub_category_id;
        this.description = description;
        this.composition = composition;
        this.product_image = product_image;
        this.min_order_qty = min_order_qty;
        this.tablebooking = tablebooking;
        this.status = status;
        this.productsortid = productsortid;
        // The parameter MRP has the same name as the field, so "this." is needed here. Without it
        // the parameter would be assigned to itself and the field would stay null.
        this.MRP = MRP;
        // salePrice, homedelivery and c_SH differ from their fields in case, so these assignments
        // reach the fields without "this.".
        SalePrice = salePrice;
        Homedelivery = homedelivery;
        C_SH = c_SH;
        this.cartstatus = cartstatus;
        this.cartquantity = cartquantity;
    }

}
