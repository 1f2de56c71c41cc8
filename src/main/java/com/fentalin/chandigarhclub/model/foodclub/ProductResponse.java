/*
 * One product as Gson parses it from the @SerializedName keys; DetailResponse holds a list of
 * these under "products". It has the same product keys as AllProductDetailModel without
 * sub_cat_name, subcat_image and type. It also has the same keys as CartProductDataModel, plus
 * cartstatus and cartquantity. Prices and the minimum order quantity are Strings, while the two
 * cart values are ints.
 */
package com.fentalin.chandigarhclub.model.foodclub;

import com.google.gson.annotations.SerializedName;

public class ProductResponse {
    /**
     * Stored as text even if the reply sends a number, because Gson keeps the number's digits; for
     * example, 42 becomes "42".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("LinkedLocation")
    private String LinkedLocation;

    @SerializedName("product_type")
    private String product_type;

    /**
     * The key "Ean_code" is matched exactly, mixed case included.
     */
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

    /**
     * Text, so compare it with cartquantity only after parsing: Integer.parseInt("2") gives 2, and
     * null or "" throws.
     */
    @SerializedName("min_order_qty")
    private String min_order_qty;

    @SerializedName("tablebooking")
    private String tablebooking;

    /**
     * A String, unlike the int cartstatus below; the two come from separate keys.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("productsortid")
    private String productsortid;

    /**
     * Prices as text: "120.50" must go through Double.parseDouble before it can be summed.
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
     * An int, so a missing "cartstatus" key reads as 0, the same as an explicit 0.
     */
    @SerializedName("cartstatus")
    private int cartstatus;

    /**
     * Also 0 when absent. It is the only numeric quantity here, since min_order_qty is text.
     */
    @SerializedName("cartquantity")
    private int cartquantity;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkedLocation() {
        return LinkedLocation;
    }

    /**
     * Parameter and field differ only in spelling and case, so no "this." is needed. The same
     * pattern repeats in setEan_code, setMRP, setSalePrice, setHomedelivery and setC_SH.
     */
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

}
