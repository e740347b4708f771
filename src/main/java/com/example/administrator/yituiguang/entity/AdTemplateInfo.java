/*
 * Holds a single string, ico, that starts as null, with a getter and setter.
 */
package com.example.administrator.yituiguang.entity;

//广告图片
public class AdTemplateInfo {
    private String ico;

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }
}
