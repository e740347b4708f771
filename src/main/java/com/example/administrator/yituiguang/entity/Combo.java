/*
 * Plain holder of a record made of a string id, names, an icon, a money string, three Double
 * amounts and two int codes, each with a getter and setter and no other logic.
 */
package com.example.administrator.yituiguang.entity;

//套餐
public class Combo {
    private String id;
    private String cname;
    private String fname;
    private String ico;
    /**
     * money is kept as a String, unlike the Double amounts below, so arithmetic on it needs
     * parsing first.
     */
    private String money;
    /**
     * The Double fields are boxed, so they start as null and may stay null. Unboxing a null one
     * into a double throws NullPointerException. zfmr and type default to 0 instead.
     */
    private Double xmoney;
    private Double zmoney;
    private Double zhe;
    private int zfmr;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Double getXmoney() {
        return xmoney;
    }

    public void setXmoney(Double xmoney) {
        this.xmoney = xmoney;
    }

    public Double getZmoney() {
        return zmoney;
    }

    public void setZmoney(Double zmoney) {
        this.zmoney = zmoney;
    }

    public Double getZhe() {
        return zhe;
    }

    public void setZhe(Double zhe) {
        this.zhe = zhe;
    }

    public int getZfmr() {
        return zfmr;
    }

    public void setZfmr(int zfmr) {
        this.zfmr = zfmr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
