/*
 * Pairs a string id, which Data2Dao uses as the DATA2 primary key, with an attribute string;
 * Data2Dao builds instances through the two-argument constructor.
 */
package com.example.administrator.yituiguang.entity;

//用户排行缓存, attribute = Users的json
public class Data2 {
    private String id;
    private String attribute;

    public Data2() {
    }

    public Data2(String id, String attribute) {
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
