/*
 * A serializable bean for one article, holding its title, description, icon and several links,
 * numeric counters, flags, advertisement lists and HTML fragments, contact and address strings,
 * and owner fields. It declares no constructor, so the implicit one leaves every reference null,
 * every int 0 and every boolean false. It has no logic of its own, and all state goes through the
 * paired getters and setters. Because it implements Serializable, serializing a News also writes
 * out everything its lists contain.
 */
package com.example.administrator.yituiguang.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//文章
public class News implements Serializable {

    /**
     * Kept fixed so a News serialized with this value still deserializes; changing it makes
     * ObjectInputStream reject those streams with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String news_id;
    private String title;
    private String desc;
    private String ico;
    private String link;
    private String share_link;
    private String edit_link;
    private String old_link;
    private String fund_date;
    /**
     * The counters are primitive int and read as 0 until a setter assigns them.
     */
    private int exposure;
    private int click;
    private int transmit;
    private int s;
    /**
     * The boolean getters are named getActivation, getIsfloat and getIsnew_fund_date rather than
     * isX, so bean-style tools see them under the getX form.
     */
    private boolean activation;
    private boolean isfloat;
    private boolean isnew_fund_date;
    /**
     * Serializing a News writes the elements of tj, top_ad and down_ad too, so each element must
     * itself be Serializable or writeObject throws NotSerializableException. Because tj is a
     * List<Object>, the compiler can't check this.
     */
    private List<Object> tj;
    private ArrayList<adinfo> top_ad;
    private ArrayList<adinfo> down_ad;
    private String top_content;
    private String bottom_content;
    private String top_ad_html;
    private String down_ad_html;
    private String tel;
    private String shareadd;
    private String newsadd;
    private int open_follow_custom;
    private int open_author;
    /**
     * Unlike the other numeric fields this is a boxed Integer and may be null; assigning
     * getUserstype() to an int unboxes it and throws NullPointerException when it is null.
     */
    private Integer userstype;
    private int channel;
    private String u_id;
    private int wode;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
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

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getEdit_link() {
        return edit_link;
    }

    public void setEdit_link(String edit_link) {
        this.edit_link = edit_link;
    }

    public String getOld_link() {
        return old_link;
    }

    public void setOld_link(String old_link) {
        this.old_link = old_link;
    }

    public String getFund_date() {
        return fund_date;
    }

    public void setFund_date(String fund_date) {
        this.fund_date = fund_date;
    }

    public int getExposure() {
        return exposure;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getTransmit() {
        return transmit;
    }

    public void setTransmit(int transmit) {
        this.transmit = transmit;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public boolean getActivation() {
        return activation;
    }

    public void setActivation(boolean activation) {
        this.activation = activation;
    }

    public boolean getIsfloat() {
        return isfloat;
    }

    public void setIsfloat(boolean isfloat) {
        this.isfloat = isfloat;
    }

    public boolean getIsnew_fund_date() {
        return isnew_fund_date;
    }

    public void setIsnew_fund_date(boolean isnew_fund_date) {
        this.isnew_fund_date = isnew_fund_date;
    }

    public List<Object> getTj() {
        return tj;
    }

    public void setTj(List<Object> tj) {
        this.tj = tj;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this News.
     */
    public ArrayList<adinfo> getTop_ad() {
        return top_ad;
    }

    /**
     * Keeps the passed list by reference without copying it.
     */
    public void setTop_ad(ArrayList<adinfo> top_ad) {
        this.top_ad = top_ad;
    }

    public ArrayList<adinfo> getDown_ad() {
        return down_ad;
    }

    public void setDown_ad(ArrayList<adinfo> down_ad) {
        this.down_ad = down_ad;
    }

    public String getTop_content() {
        return top_content;
    }

    public void setTop_content(String top_content) {
        this.top_content = top_content;
    }

    public String getBottom_content() {
        return bottom_content;
    }

    public void setBottom_content(String bottom_content) {
        this.bottom_content = bottom_content;
    }

    public String getTop_ad_html() {
        return top_ad_html;
    }

    public void setTop_ad_html(String top_ad_html) {
        this.top_ad_html = top_ad_html;
    }

    public String getDown_ad_html() {
        return down_ad_html;
    }

    public void setDown_ad_html(String down_ad_html) {
        this.down_ad_html = down_ad_html;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getShareadd() {
        return shareadd;
    }

    public void setShareadd(String shareadd) {
        this.shareadd = shareadd;
    }

    public String getNewsadd() {
        return newsadd;
    }

    public void setNewsadd(String newsadd) {
        this.newsadd = newsadd;
    }

    public int getOpen_follow_custom() {
        return open_follow_custom;
    }

    public void setOpen_follow_custom(int open_follow_custom) {
        this.open_follow_custom = open_follow_custom;
    }

    public int getOpen_author() {
        return open_author;
    }

    public void setOpen_author(int open_author) {
        this.open_author = open_author;
    }

    public Integer getUserstype() {
        return userstype;
    }

    public void setUserstype(Integer userstype) {
        this.userstype = userstype;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public int getWode() {
        return wode;
    }

    public void setWode(int wode) {
        this.wode = wode;
    }
}
