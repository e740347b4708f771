/*
 * Plain holder for a name and an id, both strings; AdClassDao stores them in nullable TEXT
 * columns, and id is not a primary key.
 */
package com.example.administrator.yituiguang.entity;

//广告图片分类
public class AdClass {
    private String c_name;
    private String id;

    public AdClass() {
    }

    public AdClass(String c_name, String id) {
        this.c_name = c_name;
        this.id = id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
