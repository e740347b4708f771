/*
 * A plain contact bean holding a seller name, QQ, phone, wx and ggtf strings plus an int orderId,
 * with a getter and setter for each. There is no declared constructor, so the strings start null
 * and orderId starts at 0 until set.
 */
package com.example.administrator.yituiguang.entity;

//客服/商家联系方式
public class SellerSet {
    private String sellerName;
    private String sellerQQ;
    private String sellerTel;
    private String wx;
    private String ggtf;
    private int orderId;

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerQQ() {
        return sellerQQ;
    }

    public void setSellerQQ(String sellerQQ) {
        this.sellerQQ = sellerQQ;
    }

    public String getSellerTel() {
        return sellerTel;
    }

    public void setSellerTel(String sellerTel) {
        this.sellerTel = sellerTel;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getGgtf() {
        return ggtf;
    }

    public void setGgtf(String ggtf) {
        this.ggtf = ggtf;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
