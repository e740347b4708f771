/*
 * Holds one advertisement's data, an image path, two descriptive texts and two integer type codes,
 * with getters and setters that adinfoDao uses to move it in and out of the ADINFO table. It is
 * Serializable, and clone gives a shallow field-by-field copy.
 */
package com.example.administrator.yituiguang.entity;

import java.io.Serializable;

//广告数据
public class adinfo  implements Serializable,Cloneable {

    /**
     * Changing this number makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private  static final long serialVersionUID = 2L;
    private String img_path;  //图片保存路径
    private String  img_info;   //图片广告介绍
    private String  ad_info;   //图片广告介绍
    private  int  ad_type;
    private  int  img_type;

    public adinfo(String img_info, String ad_info, int ad_type, int img_type, int imgPath) {
        this.img_info = img_info;
        this.ad_info = ad_info;
        this.ad_type = ad_type;
        this.img_type = img_type;
    }

    public adinfo() {
    }

    /**
     * adinfoDao.readEntity calls this constructor and passes the columns in exactly this parameter
     * order.
     */
    public adinfo(String img_path, String img_info, String ad_info, int ad_type, int img_type) {
        this.img_path = img_path;
        this.img_info = img_info;
        this.ad_info = ad_info;
        this.ad_type = ad_type;
        this.img_type = img_type;
    }

    //重写clone方法
    @Override
    public adinfo clone() {
        // super.clone copies every field, so the copy's String fields point to the same instances
        // as the original's; copy stays null only if the exception is thrown, which Object.clone
        // does not do for a class implementing Cloneable.
        adinfo copy =null;
        try {
            copy = (adinfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    public String getImg_info() {
        return img_info;
    }

    public void setImg_info(String img_info) {
        this.img_info = img_info;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getImg_type() {
        return img_type;
    }

    public void setImg_type(int img_type) {
        this.img_type = img_type;
    }

    public void setAd_info(String ad_info) {
        this.ad_info = ad_info;
    }

    public String getAd_info() {
        return ad_info;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    @Override
    public String toString() {
        return "adinfo{" +
                "img_path='" + img_path + '\'' +
                ", img_info='" + img_info + '\'' +
                ", ad_info='" + ad_info + '\'' +
                ", ad_type=" + ad_type +
                ", img_type=" + img_type +
                '}';
    }
}
