/*
 * Pairs a string id with an attribute string: the empty constructor leaves both null, the
 * two-argument one sets both, and plain getters and setters follow.
 */
package com.example.administrator.yituiguang.entity;

//排行榜缓存, attribute = News的json
public class Data {
    private String id;
    private String attribute;

    public Data() {
    }

    public Data(String id, String attribute) {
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
