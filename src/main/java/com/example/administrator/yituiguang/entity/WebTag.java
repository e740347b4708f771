/*
 * Holds a named web channel as a name string and a url string; both stay null until they are set.
 */
package com.example.administrator.yituiguang.entity;

//网页频道
public class WebTag {
    private String name;
    private String url;

    public WebTag() {
    }

    public WebTag(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
