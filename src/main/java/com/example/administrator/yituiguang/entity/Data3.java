/*
 * Holds a string id, an int type and an attribute string. Data3Dao fills all three through the
 * three-argument constructor in that order, and the empty constructor leaves type at 0.
 */
package com.example.administrator.yituiguang.entity;

//按type缓存的文章, attribute = News的json
public class Data3 {
    private String id;
    private int type;
    private String attribute;

    public Data3() {
    }

    public Data3(String id, int type, String attribute) {
        this.id = id;
        this.type = type;
        this.attribute = attribute;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }
}
