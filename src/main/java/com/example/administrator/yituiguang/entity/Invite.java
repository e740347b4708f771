/*
 * A plain bean holding invitation totals together with one invited person's name, icon, amounts
 * and type. The constructor takes its arguments in the same order as InviteDao's columns.
 * InviteDao.readEntity relies on that order when it builds an instance from a cursor row.
 */
package com.example.administrator.yituiguang.entity;

//邀请统计与邀请的人
public class Invite {
    private int ysum;
    private int esum;
    /**
     * money and getmoney are boxed Double so they can be null and match nullable REAL columns,
     * while the int fields default to 0 and map to NOT NULL columns.
     */
    private Double money;
    private Double getmoney;
    private String name;
    private int sum;
    private String u_ico;
    private int type;

    public Invite() {
    }

    public Invite(int ysum, int esum, Double money, Double getmoney, String name, int sum,
                String u_ico, int type) {
        this.ysum = ysum;
        this.esum = esum;
        this.money = money;
        this.getmoney = getmoney;
        this.name = name;
        this.sum = sum;
        this.u_ico = u_ico;
        this.type = type;
    }

    public int getYsum() {
        return ysum;
    }

    public void setYsum(int ysum) {
        this.ysum = ysum;
    }

    public int getEsum() {
        return esum;
    }

    public void setEsum(int esum) {
        this.esum = esum;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getGetmoney() {
        return getmoney;
    }

    public void setGetmoney(Double getmoney) {
        this.getmoney = getmoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getU_ico() {
        return u_ico;
    }

    public void setU_ico(String u_ico) {
        this.u_ico = u_ico;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
