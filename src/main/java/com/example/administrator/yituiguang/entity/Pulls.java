/*
 * A serializable bean for one push message: an id, title, text, a send time kept as text, a Date
 * and an int state, stored and loaded by PullsDao. The constructor's parameter order is the column
 * order that PullsDao.readEntity passes values in.
 */
package com.example.administrator.yituiguang.entity;

import java.io.Serializable;

//推送消息, state 1 = 已读
public class Pulls implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long so that an unsaved message can have a null id until PullsDao.updateKeyAfterInsert
     * fills it from the SQLite rowId.
     */
    private Long id;
    private String title;
    private String desc;
    private String send_date;
    private java.util.Date date;
    private int state;

    public Pulls() {
    }

    public Pulls(Long id, String title, String desc, String send_date, java.util.Date date, int state) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.send_date = send_date;
        this.date = date;
        this.state = state;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSend_date() {
        return send_date;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
