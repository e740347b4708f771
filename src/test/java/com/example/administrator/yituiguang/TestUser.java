package com.example.administrator.yituiguang;

import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import phone.Device;

/** Test side: a fresh user through the app's own screens, and a look at the backend stand-in. */
public class TestUser {

    /** Starts the app and agrees to the consent. */
    public static void start(Device phone) {
        phone.startApp();
        phone.tap("user_xy_button01");
    }

    /** A started app with a fresh user logged in (paid until paidUntil unless null). */
    public static Device loggedIn(String paidUntil) {
        Device phone = new Device();
        start(phone);
        login(phone, paidUntil);
        return phone;
    }

    /** From the 制作 tab: registers a fresh number (paid until paidUntil unless null) and logs it in. */
    public static String login(Device phone, String paidUntil) {
        String tel = "139" + (10000000 + new Random().nextInt(90000000));
        phone.tap("rightimg");
        phone.tap("button_text2");
        phone.tap("phone_login");
        phone.tap("register");
        phone.type("tel_edit", tel);
        phone.type("pwd_edit", "abc123");
        phone.type("pwd_edit2", "abc123");
        phone.tap("submit");
        phone.tap("btn_dialog_confirm");
        if (paidUntil != null) Device.backend().setPaid(tel, paidUntil);
        phone.type("tel_edit", tel);
        phone.type("pwd_edit", "abc123");
        phone.tap("submit");
        return tel;
    }

    /** Asks the backend stand-in directly (as another phone or the web would), e.g. post("fundranking", "index", "1"). */
    public static String post(String name, String... kv) throws Exception {
        Device.backend();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url("http://api.example/EpromotionApi/" + name).post(form.build()).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }
}
