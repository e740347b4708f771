/*
 * Carries one user's account and profile data as a serializable bean of 28 fields, set either all
 * at once through the full constructor or one by one through the no-arg constructor and setters.
 * Every value is stored and returned as given: no method checks, converts or copies anything, so
 * dates, phone numbers and codes stay plain strings in whatever format the caller supplies.
 * Implementing Serializable lets a whole instance be written to and read from a stream as one
 * object.
 */
package com.example.administrator.yituiguang.entity;

import java.io.Serializable;

public class Users implements Serializable {
    private String id;//用户ID
    private String u_ico;//用户头像
    private String pwd;//用户密码
    private String tel;//用户手机号
    private String city;//所在城市
    /**
     * The registration and membership dates (regdate, begin_date, end_date) are kept as strings
     * with no parsing, so any ordering or expiry check has to parse them itself in a known format.
     */
    private String regdate;//注册时间
    /**
     * type and free are boxed Integer, so they can be null; code that unboxes them, for example by
     * comparing with an int, throws NullPointerException when the value was never set.
     */
    private Integer type;//用户类型
    private Integer free;//是否免费用户
    private String codes_id;//推广码ID
    private String end_date;//会员到期时间
    private String begin_date;//会员开始日期
    private String business_scope;//经营范围
    private String company;//公司名称
    private String principal;//负责人
    private String principal_tel;//负责人电话
    private String intro;//简介
    private String invite;//邀请码
    private String u_name;//用户姓名/昵称
    private String astrict;//区域
    private String s;
    private Double s_money;
    private String p_type;//支付方式
    private String qq;
    private String wx;
    private String signature;
    private String ewm;
    private String account;//账号
    private int a;

    /**
     * Java serialization compares this value with the one stored in the serialized form; if they
     * differ, reading fails with InvalidClassException, so changing it makes Users written earlier
     * unreadable.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Arguments go to fields in declaration order, and most of the 28 are Strings next to other
     * Strings, so swapped positions still compile; note that business_scope comes before company
     * here, while their getters appear in the opposite order.
     */
    public Users(String id, String u_ico, String pwd, String tel, String city, String regdate,
                 Integer type, Integer free, String codes_id, String end_date, String begin_date,
                 String business_scope, String company, String principal, String principal_tel,
                 String intro, String invite, String u_name, String astrict, String s, Double s_money,
                 String p_type, String qq, String wx, String signature, String ewm, String account, int a) {
        this.id = id;
        this.u_ico = u_ico;
        this.pwd = pwd;
        this.tel = tel;
        this.city = city;
        this.regdate = regdate;
        this.type = type;
        this.free = free;
        this.codes_id = codes_id;
        this.end_date = end_date;
        this.begin_date = begin_date;
        this.business_scope = business_scope;
        this.company = company;
        this.principal = principal;
        this.principal_tel = principal_tel;
        this.intro = intro;
        this.invite = invite;
        this.u_name = u_name;
        this.astrict = astrict;
        this.s = s;
        this.s_money = s_money;
        this.p_type = p_type;
        this.qq = qq;
        this.wx = wx;
        this.signature = signature;
        this.ewm = ewm;
        this.account = account;
        this.a = a;
    }

    /**
     * Leaves every reference field null and the one int field 0, for code that creates the object
     * empty and fills it through setters.
     */
    public Users() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getU_ico() {
        return u_ico;
    }

    public void setU_ico(String u_ico) {
        this.u_ico = u_ico;
    }

    /**
     * Returns the password string exactly as stored; the class applies no hashing or masking of
     * its own.
     */
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFree() {
        return free;
    }

    public void setFree(Integer free) {
        this.free = free;
    }

    public String getCodes_id() {
        return codes_id;
    }

    public void setCodes_id(String codes_id) {
        this.codes_id = codes_id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipal_tel() {
        return principal_tel;
    }

    public void setPrincipal_tel(String principal_tel) {
        this.principal_tel = principal_tel;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getAstrict() {
        return astrict;
    }

    public void setAstrict(String astrict) {
        this.astrict = astrict;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    /**
     * Returns the Double as stored, which is null if never set, so unboxing it to double needs a
     * null check first.
     */
    public Double getS_money() {
        return s_money;
    }

    public void setS_money(Double s_money) {
        this.s_money = s_money;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getEwm() {
        return ewm;
    }

    public void setEwm(String ewm) {
        this.ewm = ewm;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }
}
