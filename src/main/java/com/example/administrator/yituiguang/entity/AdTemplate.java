/*
 * Serializable data holder for an ad template: scalar fields describe it, and top_ad and down_ad
 * hold two lists of adinfo. The twelve-argument constructor fills only the scalar fields, so both
 * lists stay null until setTop_ad or setDown_ad is called. Serializing a template with entries in
 * those lists also needs adinfo to be Serializable.
 */
package com.example.administrator.yituiguang.entity;

import java.io.Serializable;
import java.util.ArrayList;

//广告模板
public class AdTemplate implements Serializable {

    /**
     * Fixed so serialized templates remain readable after recompiling as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private int type;
    private String template_name;
    private String establish_date;
    private int state;
    /**
     * isfloat (int) and isfloata (boolean) are separate fields; setting one never changes the
     * other, so they can hold differing values.
     */
    private int isfloat;
    private boolean isfloata;
    private int iswode;
    private String top_content;
    private String botton_content;
    private String top_html;
    private String dow_html;
    /**
     * Both lists start null, not empty, with either constructor, so check for null before
     * iterating.
     */
    private ArrayList<adinfo> top_ad;
    private ArrayList<adinfo> down_ad;

    public AdTemplate() {
    }

    /**
     * Arguments follow the field order from id to dow_html; swapping two same-typed neighbours
     * such as top_html and dow_html still compiles.
     */
    public AdTemplate(String id, int type, String template_name, String establish_date, int state,
                int isfloat, boolean isfloata, int iswode, String top_content,
                String botton_content, String top_html, String dow_html) {
        this.id = id;
        this.type = type;
        this.template_name = template_name;
        this.establish_date = establish_date;
        this.state = state;
        this.isfloat = isfloat;
        this.isfloata = isfloata;
        this.iswode = iswode;
        this.top_content = top_content;
        this.botton_content = botton_content;
        this.top_html = top_html;
        this.dow_html = dow_html;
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

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getEstablish_date() {
        return establish_date;
    }

    public void setEstablish_date(String establish_date) {
        this.establish_date = establish_date;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsfloat() {
        return isfloat;
    }

    public void setIsfloat(int isfloat) {
        this.isfloat = isfloat;
    }

    public boolean getIsfloata() {
        return isfloata;
    }

    public void setIsfloata(boolean isfloata) {
        this.isfloata = isfloata;
    }

    public int getIswode() {
        return iswode;
    }

    public void setIswode(int iswode) {
        this.iswode = iswode;
    }

    public String getTop_content() {
        return top_content;
    }

    public void setTop_content(String top_content) {
        this.top_content = top_content;
    }

    public String getBotton_content() {
        return botton_content;
    }

    public void setBotton_content(String botton_content) {
        this.botton_content = botton_content;
    }

    public String getTop_html() {
        return top_html;
    }

    public void setTop_html(String top_html) {
        this.top_html = top_html;
    }

    public String getDow_html() {
        return dow_html;
    }

    public void setDow_html(String dow_html) {
        this.dow_html = dow_html;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this template.
     */
    public ArrayList<adinfo> getTop_ad() {
        return top_ad;
    }

    /**
     * Keeps the given list object as is; later changes to it by the caller show up here.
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
}
