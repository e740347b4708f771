/*
 * Pairs a string id, which Data4Dao uses as the DATA4 primary key, with an attribute string, and
 * the two-argument constructor sets both at once.
 */
package com.example.administrator.yituiguang.entity;

//秒发文章缓存, attribute = News的json
public class Data4 {
    private String id;
    private String attribute;

    public Data4() {
    }

    public Data4(String id, String attribute) {
        this.id = id;
        this.attribute = attribute;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }
}
