/*
 * Serializable holder for an icon string and an int type, stored by AdDao in ICON and the NOT NULL
 * TYPE column; the fixed serialVersionUID keeps serialized copies readable across recompiles.
 */
package com.example.administrator.yituiguang.entity;

import java.io.Serializable;

//轮播广告
public class Ad implements Serializable {

    private static final long serialVersionUID = 1L;
    private String icon;
    private int type;

    public Ad() {
    }

    public Ad(String icon, int type) {
        this.icon = icon;
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
