/*
 * Holds one lazily created shared instance that loads an image URL into an ImageView with Glide,
 * tying the request to the given activity's lifecycle.
 */
package com.example.administrator.yituiguang.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoadUtils {
    private static GlideLoadUtils instance;

    public static GlideLoadUtils getInstance() {
        if (instance == null) {
            instance = new GlideLoadUtils();
        }
        return instance;
    }

    public void glideLoad(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }
}
