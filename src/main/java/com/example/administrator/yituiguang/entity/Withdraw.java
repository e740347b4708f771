/*
 * Holds one withdrawal record: the amount, a creation date kept as text, an integer state and a
 * cost.
 */
package com.example.administrator.yituiguang.entity;

//提现记录
public class Withdraw {
    /**
     * Boxed Double and Integer types let each field stay null when a value is absent, so callers
     * that unbox them need a null check first.
     */
    private Double money;
    private String createdate;
    private Integer state;
    private Double cost;

    public Withdraw() {
    }

    public Withdraw(Double money, String createdate, Integer state, Double cost) {
        this.money = money;
        this.createdate = createdate;
        this.state = state;
        this.cost = cost;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }
}
