/*
 * Holds one entry of three strings, an id, the text tishiyu and a type, with getters, setters and
 * a constructor that sets all three; nothing is checked, so any field may be null.
 */
package com.example.administrator.yituiguang.entity;

//搜索提示语
public class Tsy {
    private String id;//编号
    private String tishiyu;
    private String type;//类型

    public Tsy() {
    }

    public Tsy(String id, String tishiyu, String type) {
        this.id = id;
        this.tishiyu = tishiyu;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTishiyu() {
        return tishiyu;
    }

    public void setTishiyu(String tishiyu) {
        this.tishiyu = tishiyu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
