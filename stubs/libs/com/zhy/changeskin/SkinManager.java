// Stand-in for changeskin (com.zhy.changeskin), not served by any registry. Keeps the chosen skin suffix
// (SharedPreferences "changeskin") and applies it to registered activities: a view tagged
// "skin:<resName>:<attr>" (attr background, textColor or src) takes the colour or drawable named
// resName_<suffix> when the app has one, else resName.
package com.zhy.changeskin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SkinManager {
    private static final SkinManager instance = new SkinManager();
    private final List<Activity> activities = new ArrayList<>();
    private SharedPreferences prefs;
    private String suffix = "";

    public static SkinManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("changeskin", Context.MODE_PRIVATE);
        suffix = prefs.getString("suffix", "");
    }

    /** Applied once the activity's views are laid out (register may come before setContentView). */
    public void register(final Activity activity) {
        activities.add(activity);
        if (suffix.length() > 0) {
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    apply(activity);
                }
            });
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Only the in-app suffix switch exists in this stub; the library also has a changeSkin
     * overload that loads a skin from a plugin APK by path and package name.
     */
    public void changeSkin(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        if (prefs != null) {
            prefs.edit().putString("suffix", this.suffix).apply();
        }
        for (Activity activity : new ArrayList<>(activities)) {
            apply(activity);
        }
    }

    private void apply(Activity activity) {
        apply(activity.getWindow().getDecorView());
    }

    private void apply(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("skin:")) {
            String[] parts = ((String) tag).split(":");
            if (parts.length == 3) {
                applyAttr(view, parts[1], parts[2]);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }

    private void applyAttr(View view, String name, String attr) {
        Resources res = view.getResources();
        String pkg = view.getContext().getPackageName();
        int color = find(res, pkg, name, "color");
        int drawable = find(res, pkg, name, "drawable");
        if ("textColor".equals(attr) && view instanceof TextView && color != 0) {
            ((TextView) view).setTextColor(res.getColorStateList(color, null));
        } else if ("background".equals(attr)) {
            if (color != 0) {
                view.setBackgroundColor(res.getColor(color, null));
            } else if (drawable != 0) {
                view.setBackgroundResource(drawable);
            }
        } else if ("src".equals(attr) && view instanceof ImageView && drawable != 0) {
            ((ImageView) view).setImageResource(drawable);
        }
    }

    private int find(Resources res, String pkg, String name, String type) {
        int id = suffix.length() > 0 ? res.getIdentifier(name + "_" + suffix, type, pkg) : 0;
        return id != 0 ? id : res.getIdentifier(name, type, pkg);
    }
}
