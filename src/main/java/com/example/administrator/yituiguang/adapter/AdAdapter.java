/*
 * Binds a list of adinfo items to ListView rows, each row an editable form whose visible widgets,
 * hints and input types are chosen by the item's ad_type (0 to 6). Text typed into a row is
 * written back into that item's ad_info as fields joined by '-', with fixed placeholder words
 * standing in for blank fields. getView splits the same string to refill the row and shows those
 * placeholders as empty boxes. Rows are inflated once per position, cached in lmap and rebound on
 * every call, getting fresh watchers, listeners and position tags each time. The up arrow animates
 * a row and the one above it, then swaps the two items; the delete icon removes an item; other
 * image and text clicks go to the Callback given to the constructor.
 */
package com.example.administrator.yituiguang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.adinfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the click listener for the row's image and text views, and for bgbg in types 0, 2 and 3,
 * so those clicks reach the Callback; the up arrow and the delete icon have their own listeners
 * below.
 */
public class AdAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The same list object passed to the constructor. Deletes, up moves and every edit change it
     * in place, so the caller sees them without any copy-back step.
     */
    private ArrayList<adinfo> ads1;
    private Context context;
    /**
     * Unit the radio listener appends to the amount. One field serves all rows, so it holds the
     * unit of the latest radio change in any row.
     */
    private String sign = "元";
    /**
     * num, favorable and tel are overwritten each time a type-6 row with a '-' in its ad_info is
     * bound, so they hold the pieces of the most recently bound such row.
     */
    private String num="20";
    private String favorable="优惠说明";
    private String tel="";
    /**
     * onClick calls this directly, so it must be non-null whenever a forwarded view can be
     * clicked.
     */
    private Callback mCallback;
    /**
     * Given by the caller and set as the view ID of the row's clickable views, so the Callback can
     * read it back with v.getId().
     */
    private int type;
    /**
     * Set from the parent on each getView call; the delete listener uses it to request focus after
     * removing an item.
     */
    ListView lv;
    /**
     * Row views keyed by position. This class only adds entries to the map and reads them back.
     */
    HashMap<Integer,View> lmap = new HashMap<>();
    /**
     * Written from the background thread in getBitmapFromUri, or set to null when loading fails.
     */
    Bitmap bitmap1;
    /**
     * click receives the tapped view. Its tag is the row position as an Integer and its ID is the
     * adapter's type, both set in getView.
     */
    public interface Callback {
        public void click(View v);
    }

    /**
     * Stores the list, context, callback and type as given, with no checks.
     */
    public AdAdapter(ArrayList<adinfo> list, Context context, Callback callback,int type) {
        this.ads1 = list;
        this.context = context;
        this.mCallback=callback;
        this.type=type;
    }

    /**
     * Forwards each click on a view that uses this adapter as its listener to the Callback
     * unchanged.
     */
    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }

    @Override
    public int getCount() {
        return ads1.size();
    }

    @Override
    public Object getItem(int position) {
        return ads1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an item's ID changes when it moves up or a row above
        // it is deleted.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View row;
        CustomViewHolder customViewHolder;
        // Precondition: the parent must be a ListView, or this cast throws ClassCastException.
        lv = (ListView) viewGroup;
        // A row is inflated and its widgets looked up only the first time a position is seen.
        // Later calls reuse the cached View and its holder, so any state an earlier bind set stays
        // unless the code below resets it.
        if (lmap.get(i) == null) {
            customViewHolder = new CustomViewHolder();
            row = LayoutInflater.from(context).inflate(R.layout.adlist_item,null);
            customViewHolder.delete = (ImageView) row.findViewById(R.id.delete);
            customViewHolder.up_img = (ImageView) row.findViewById(R.id.up_img);
            customViewHolder.connect = (ImageView) row.findViewById(R.id.connect);
            customViewHolder.img1 = (ImageView) row.findViewById(R.id.img1);
            customViewHolder.twoimg = (SimpleDraweeView) row.findViewById(R.id.twoimg);
            customViewHolder.twoimg2 = (ImageView) row.findViewById(R.id.twoimg2);
            customViewHolder.type_name = (TextView) row.findViewById(R.id.type_name);
            customViewHolder.textView2 = (TextView) row.findViewById(R.id.textView2);
            customViewHolder.edit_ad = (EditText) row.findViewById(R.id.edit_ad);
            customViewHolder.twoedit1 = (EditText) row.findViewById(R.id.twoedit1);
            customViewHolder.twoedit2 = (EditText) row.findViewById(R.id.twoedit2);
            customViewHolder.twoedit3 = (EditText) row.findViewById(R.id.twoedit3);
            customViewHolder.edit = (EditText) row.findViewById(R.id.edit);
            customViewHolder.explain = (EditText) row.findViewById(R.id.explain);
            customViewHolder.yuan = (RadioButton) row.findViewById(R.id.yuan);
            customViewHolder.zhe = (RadioButton) row.findViewById(R.id.zhe);
            customViewHolder.radioGroup = (RadioGroup) row.findViewById(R.id.radioGroup);
            customViewHolder.connect_layout = (RelativeLayout) row.findViewById(R.id.connect_layout);
            customViewHolder.bgbg = (RelativeLayout) row.findViewById(R.id.bgbg);
            customViewHolder.yhq = (RelativeLayout) row.findViewById(R.id.yhq);
            customViewHolder.mp = (LinearLayout) row.findViewById(R.id.mp);
            customViewHolder.adimg = (SimpleDraweeView) row.findViewById(R.id.adimg);
            // Cached by index, not by item. After a swap or a delete, the same View is rebound to
            // whichever item then sits at this position.
            lmap.put(i,row);
            row.setTag(customViewHolder);
        } else {
            row = lmap.get(i);
            customViewHolder = (CustomViewHolder) row.getTag();
        }
            // A null item leaves the cached row exactly as its last bind left it.
            final adinfo info = ads1.get(i);
        if (info != null) {
            // Each case sets visibility, hints and input types for one ad_type. A value outside 0
            // to 6 matches no case, so the row keeps the layout from its last bind.
            switch (info.getAd_type()) {
                case 0:
                    customViewHolder.mp.setVisibility(View.VISIBLE);
                    customViewHolder.yhq.setVisibility(View.GONE);
                    customViewHolder.type_name.setText("通栏广告");
                    customViewHolder.connect.setImageResource(R.mipmap.connect);
                    customViewHolder.img1.setVisibility(View.VISIBLE);
                    customViewHolder.textView2.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg.setVisibility(View.GONE);
                    customViewHolder.twoimg2.setVisibility(View.GONE);
                    customViewHolder.twoedit1.setVisibility(View.GONE);
                    customViewHolder.twoedit2.setVisibility(View.GONE);
                    customViewHolder.twoedit3.setVisibility(View.GONE);
                    customViewHolder.connect_layout.setVisibility(View.VISIBLE);
                    customViewHolder.edit_ad.setInputType(InputType.TYPE_CLASS_TEXT);
                    customViewHolder.edit_ad.setHint("请输入您的“微店”或移动站点网址(长按粘贴)");
                    // Only types 0, 2 and 3 register a listener on bgbg here.
                    customViewHolder.bgbg.setOnClickListener(this);
                    break;
                // Types 1, 4 and 5 use twoimg and twoimg2 with two or three of the twoedit fields
                // instead of img1 and textView2. twoimg2 shows a per-type placeholder image until
                // an item image replaces it below.
                case 1:
                    customViewHolder.mp.setVisibility(View.VISIBLE);
                    customViewHolder.yhq.setVisibility(View.GONE);
                    customViewHolder.type_name.setText("二维码广告");
                    customViewHolder.img1.setVisibility(View.GONE);
                    customViewHolder.textView2.setVisibility(View.GONE);
                    customViewHolder.twoimg.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setImageResource(R.mipmap.two);
                    customViewHolder.twoedit1.setVisibility(View.VISIBLE);
                    customViewHolder.twoedit1.setHint("微信号");
                    customViewHolder.twoedit2.setVisibility(View.VISIBLE);
                    customViewHolder.twoedit2.setInputType(InputType.TYPE_CLASS_TEXT);
                    customViewHolder.twoedit2.setHint("微信号简介");
                    customViewHolder.twoedit3.setVisibility(View.GONE);
                    customViewHolder.connect_layout.setVisibility(View.GONE);
                    break;
                case 2:
                    customViewHolder.mp.setVisibility(View.VISIBLE);
                    customViewHolder.yhq.setVisibility(View.GONE);
                    customViewHolder.type_name.setText("电话广告");
                    customViewHolder.connect.setImageResource(R.mipmap.tel);
                    customViewHolder.img1.setVisibility(View.VISIBLE);
                    customViewHolder.textView2.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setVisibility(View.GONE);
                    customViewHolder.twoimg.setVisibility(View.GONE);
                    customViewHolder.twoedit1.setVisibility(View.GONE);
                    customViewHolder.twoedit2.setVisibility(View.GONE);
                    customViewHolder.twoedit3.setVisibility(View.GONE);
                    customViewHolder.connect_layout.setVisibility(View.VISIBLE);
                    // Types 2, 3 and 6 switch edit_ad to a number keyboard; types 0 and 5 use
                    // plain text.
                    customViewHolder.edit_ad.setInputType(InputType.TYPE_CLASS_NUMBER);
                    customViewHolder.edit_ad.setHint("请输入您的联系方式(长按粘贴)");
                    customViewHolder.bgbg.setOnClickListener(this);
                    break;
                case 3:
                    customViewHolder.mp.setVisibility(View.VISIBLE);
                    customViewHolder.yhq.setVisibility(View.GONE);
                    customViewHolder.type_name.setText("QQ广告");
                    customViewHolder.connect.setImageResource(R.mipmap.qq);
                    customViewHolder.img1.setVisibility(View.VISIBLE);
                    customViewHolder.textView2.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg.setVisibility(View.GONE);
                    customViewHolder.twoimg2.setVisibility(View.GONE);
                    customViewHolder.twoedit1.setVisibility(View.GONE);
                    customViewHolder.twoedit2.setVisibility(View.GONE);
                    customViewHolder.twoedit3.setVisibility(View.GONE);
                    customViewHolder.connect_layout.setVisibility(View.VISIBLE);
                    customViewHolder.edit_ad.setInputType(InputType.TYPE_CLASS_NUMBER);
                    customViewHolder.edit_ad.setHint("请输入您的QQ号(长按粘贴)");
                    customViewHolder.bgbg.setOnClickListener(this);
                    break;
                case 4:
                    customViewHolder.mp.setVisibility(View.VISIBLE);
                    customViewHolder.yhq.setVisibility(View.GONE);
                    customViewHolder.type_name.setText("名片广告");
                    customViewHolder.img1.setVisibility(View.GONE);
                    customViewHolder.textView2.setVisibility(View.GONE);
                    customViewHolder.twoimg.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setImageResource(R.mipmap.mp_img);
                    customViewHolder.twoedit1.setVisibility(View.VISIBLE);
                    customViewHolder.twoedit1.setHint("请输入姓名");
                    customViewHolder.twoedit2.setVisibility(View.VISIBLE);
                    customViewHolder.twoedit2.setInputType(InputType.TYPE_CLASS_NUMBER);
                    customViewHolder.twoedit2.setHint("请输入联系方式");
                    customViewHolder.twoedit3.setVisibility(View.VISIBLE);
                    customViewHolder.twoedit3.setHint("请输入联系地址");
                    customViewHolder.connect_layout.setVisibility(View.GONE);
                    break;
                case 5:
                    customViewHolder.mp.setVisibility(View.VISIBLE);
                    customViewHolder.yhq.setVisibility(View.GONE);
                    customViewHolder.type_name.setText("图文广告");
                    customViewHolder.img1.setVisibility(View.GONE);
                    customViewHolder.textView2.setVisibility(View.GONE);
                    customViewHolder.twoimg.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setImageResource(R.mipmap.tw_img);
                    customViewHolder.twoedit1.setVisibility(View.VISIBLE);
                    customViewHolder.twoedit1.setHint("产品或服务名称");
                    customViewHolder.twoedit2.setVisibility(View.VISIBLE);
                    customViewHolder.twoedit2.setInputType(InputType.TYPE_CLASS_TEXT);
                    customViewHolder.twoedit2.setHint("广告语描述");
                    customViewHolder.twoedit3.setVisibility(View.GONE);
                    customViewHolder.connect_layout.setVisibility(View.VISIBLE);
                    customViewHolder.edit_ad.setInputType(InputType.TYPE_CLASS_TEXT);
                    customViewHolder.edit_ad.setHint("请输入您的网站网址(长按粘贴)");
                    customViewHolder.connect.setImageResource(R.mipmap.connect);
                    break;
                // Type 6 hides mp and shows yhq in its place, keeping connect_layout with edit_ad
                // set to number input.
                case 6:
                    customViewHolder.type_name.setText("优惠券/红包广告");
                    customViewHolder.img1.setVisibility(View.GONE);
                    customViewHolder.textView2.setVisibility(View.GONE);
                    customViewHolder.twoimg.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setVisibility(View.VISIBLE);
                    customViewHolder.twoimg2.setImageResource(R.mipmap.yhj_img);
                    customViewHolder.mp.setVisibility(View.GONE);
                    customViewHolder.yhq.setVisibility(View.VISIBLE);
                    customViewHolder.connect_layout.setVisibility(View.VISIBLE);
                    customViewHolder.edit_ad.setInputType(InputType.TYPE_CLASS_NUMBER);
                    customViewHolder.edit_ad.setHint("请输入您的联系方式(长按粘贴)");
                    customViewHolder.connect.setImageResource(R.mipmap.tel);
                    break;
            }
            // The first row has nothing above it to swap with, so its up arrow is hidden. Other
            // rows store their position in the arrow's tag for upOnclick.
            if (i==0){
                customViewHolder.up_img.setVisibility(View.GONE);
            }else {
                customViewHolder.up_img.setVisibility(View.VISIBLE);
                customViewHolder.up_img.setOnClickListener(upOnclick);
                customViewHolder.up_img.setTag(i);
            }
            // The delete icon carries its position in its tag, which mOnClickListener uses as the
            // index to remove.
            customViewHolder.delete.setOnClickListener(mOnClickListener);
            customViewHolder.delete.setTag(i);
            customViewHolder.img1.setOnClickListener(this);
            customViewHolder.adimg.setOnClickListener(this);
            customViewHolder.textView2.setOnClickListener(this);
            customViewHolder.twoimg.setOnClickListener(this);
            customViewHolder.twoimg2.setOnClickListener(this);
            // Each forwarded view carries its row position as an Integer tag; the Callback and the
            // radio listener read it back to find the item.
            customViewHolder.radioGroup.setTag(Integer.valueOf(i));
            customViewHolder.img1.setTag(Integer.valueOf(i));
            customViewHolder.bgbg.setTag(Integer.valueOf(i));
            customViewHolder.adimg.setTag(Integer.valueOf(i));
            customViewHolder.textView2.setTag(Integer.valueOf(i));
            customViewHolder.twoimg.setTag(Integer.valueOf(i));
            customViewHolder.twoimg2.setTag(Integer.valueOf(i));
            // Every row's clickable views get the same ID, the adapter's type. The holder already
            // keeps references to them, so the findViewById calls made at inflation are not
            // repeated after the IDs change.
            customViewHolder.textView2.setId(type);
            customViewHolder.img1.setId(type);
            customViewHolder.bgbg.setId(type);
            customViewHolder.adimg.setId(type);
            customViewHolder.twoimg.setId(type);
            customViewHolder.twoimg2.setId(type);
            // ad_info holds the ad's fields joined by '-'
            if (info.getAd_info() != null && !"".equals(info.getAd_info())) {
                // Example: a type-4 value "abc-123-xyz" fills twoedit1, twoedit2 and twoedit3 with
                // "abc", "123" and "xyz".
                String s = info.getAd_info();
                String[]ss;
                switch (info.getAd_type()) {
                    case 1:
                        // String.split drops trailing empty strings, so "abc-" gives one element
                        // and only twoedit1 is set. A type-1 value without '-' sets no field at
                        // all.
                        if (s.contains("-")) {
                            ss = s.split("-");
                            if (ss.length > 1) {
                                // The placeholder word the watchers write for a blank field is
                                // shown as an empty box, so the hint appears instead.
                                customViewHolder.twoedit1.setText(ss[0].equals("公众号名称") ? "" : ss[0]);
                                customViewHolder.twoedit2.setText(ss[1].equals("公众号描述") ? "" : ss[1]);
                            } else if (ss.length > 0) {
                                customViewHolder.twoedit1.setText(ss[0].equals("公众号名称") ? "" : ss[0]);
                            }
                        }
                        break;
                    case 4:
                        if (s.contains("-") && !s.contains("20元")) {
                            // Up to three pieces are read. Trailing fields with no matching piece
                            // keep whatever text the row held from its last bind.
                            ss = s.split("-");
                            if (ss.length > 2) {
                                customViewHolder.twoedit1.setText(ss[0].equals("姓名") ? "" : ss[0]);
                                customViewHolder.twoedit2.setText(ss[1].equals("联系电话") ? "" : ss[1]);
                                customViewHolder.twoedit3.setText(ss[2].equals("地址") ? "" : ss[2]);
                            } else if (ss.length > 1) {
                                customViewHolder.twoedit1.setText(ss[0].equals("姓名") ? "" : ss[0]);
                                customViewHolder.twoedit2.setText(ss[1].equals("联系电话") ? "" : ss[1]);
                            } else if (ss.length > 0) {
                                customViewHolder.twoedit1.setText(ss[0].equals("姓名") ? "" : ss[0]);
                            }
                        }
                        break;
                    case 5:
                        if (s.contains("-")) {
                            ss = s.split("-");
                            if (ss.length > 2) {
                                customViewHolder.twoedit1.setText(ss[0].equals("产品名称") ? "" : ss[0]);
                                customViewHolder.twoedit2.setText(ss[1].equals("产品描述") ? "" : ss[1]);
                                customViewHolder.edit_ad.setText(ss[2].equals("http://") ? "" : ss[2]);
                            } else if (ss.length > 1) {
                                customViewHolder.twoedit1.setText(ss[0].equals("产品名称") ? "" : ss[0]);
                                customViewHolder.twoedit2.setText(ss[1].equals("产品描述") ? "" : ss[1]);
                            } else if (ss.length > 0) {
                                customViewHolder.twoedit1.setText(ss[0].equals("产品名称") ? "" : ss[0]);
                            }
                        }
                        break;
                    case 6:
                        // Type-6 layout: an amount ending in a one-character unit, then a
                        // description, then a number. Example: "35折-abc-138" checks zhe and puts
                        // "35" in edit, "abc" in explain and "138" in edit_ad.
                        if (s.contains("-")) {
                            ss = s.split("-");
                            String firstField = "";
                            if (ss.length > 0) {
                                firstField = ss[0];
                            }
                            // The unit is found with contains, not by reading the last character.
                            // A first piece with neither unit falls back to checking yuan.
                            if (firstField.contains("元")) {
                                customViewHolder.zhe.setChecked(false);
                                customViewHolder.yuan.setChecked(true);
                            } else if (firstField.contains("折")) {
                                customViewHolder.yuan.setChecked(false);
                                customViewHolder.zhe.setChecked(true);
                            } else {
                                customViewHolder.yuan.setChecked(true);
                            }
                            // The last character is taken as the unit and cut off, so "35折" shows
                            // "35". A first piece of one character or less leaves edit unchanged.
                            if (firstField.length() > 1) {
                                customViewHolder.edit.setText(firstField.substring(0, firstField.length() - 1));
                                num=firstField.substring(0, firstField.length() - 1);
                            }
                            // These lines first store and show the raw pieces, placeholders
                            // included. The block below then shows "优惠说明" and "电话号码" as empty when
                            // those pieces exist.
                            favorable=ss.length>1?ss[1]:"";
                            customViewHolder.explain.setText(ss.length > 1 ? ss[1] : "");
                            customViewHolder.edit_ad.setText(ss.length > 2 ? ss[2] : "");
                            tel=ss.length>2?ss[2]:"";
                            if (ss.length > 2) {
                                customViewHolder.explain.setText(ss[1].equals("优惠说明") ? "" : ss[1]);
                                customViewHolder.edit_ad.setText(ss[2].equals("电话号码") ? "" : ss[2]);
                            } else if (ss.length > 1) {
                                customViewHolder.explain.setText(ss[1].equals("优惠说明") ? "" : ss[1]);
                            } else if (ss.length > 0) {

                            }
                        }
                        break;
                    default:
                        if (s.contains("-")) {
                            // Types 0, 2 and 3 store one field, so a '-' belongs to it (a link
                            // "http://a-b.example" is shown whole).
                            customViewHolder.edit_ad.setText(s);
                        } else {
                            customViewHolder.edit_ad.setText(info.getAd_info());
                        }
                        break;
                }
            } else {
                // An empty or null ad_info clears the four text fields, so a reused row shows none
                // of its previous item's text in them.
                customViewHolder.edit_ad.setText("");
                customViewHolder.twoedit1.setText("");
                customViewHolder.twoedit2.setText("");
                customViewHolder.twoedit3.setText("");
            }
            // The watchers read these tags to find which item to write to, so the tags must hold
            // the current position before any typing.
            customViewHolder.twoedit1.setTag(i);
            customViewHolder.twoedit2.setTag(i);
            customViewHolder.twoedit3.setTag(i);
            customViewHolder.edit_ad.setTag(i);
            // A cached row is bound again on every getView. The watchers of its last bind are
            // removed here, after the fields are filled, so each field keeps only the one added below.
            for (EditText et : customViewHolder.watchers.keySet()) {
                et.removeTextChangedListener(customViewHolder.watchers.get(et));
            }
            customViewHolder.watchers.clear();
            // Types 1 and 5 write twoedit1 and twoedit2 back as pieces one and two; type 4 below
            // adds twoedit3 as piece three.
            if (info.getAd_type() == 1 || info.getAd_type() == 5) {
                MyTextWatcher myTextWatcher = new MyTextWatcher(customViewHolder, 1);
                MyTextWatcher myTextWatcher2 = new MyTextWatcher(customViewHolder, 2);
                customViewHolder.twoedit1.addTextChangedListener(myTextWatcher);
                customViewHolder.watchers.put(customViewHolder.twoedit1, myTextWatcher);
                customViewHolder.twoedit2.addTextChangedListener(myTextWatcher2);
                customViewHolder.watchers.put(customViewHolder.twoedit2, myTextWatcher2);
            }
            if (info.getAd_type() == 4) {
                MyTextWatcher myTextWatcher = new MyTextWatcher(customViewHolder, 1);
                MyTextWatcher myTextWatcher2 = new MyTextWatcher(customViewHolder, 2);
                MyTextWatcher myTextWatcher3 = new MyTextWatcher(customViewHolder, 3);
                customViewHolder.twoedit1.addTextChangedListener(myTextWatcher);
                customViewHolder.watchers.put(customViewHolder.twoedit1, myTextWatcher);
                customViewHolder.twoedit2.addTextChangedListener(myTextWatcher2);
                customViewHolder.watchers.put(customViewHolder.twoedit2, myTextWatcher2);
                customViewHolder.twoedit3.addTextChangedListener(myTextWatcher3);
                customViewHolder.watchers.put(customViewHolder.twoedit3, myTextWatcher3);
            }
            // For type 6 the place numbers follow the piece order: edit writes piece one (the
            // amount), explain piece two and edit_ad piece three.
            if (info.getAd_type() == 6) {
                MyTextWatcher2 myTextWatcher = new MyTextWatcher2(customViewHolder, 3);
                MyTextWatcher2 myTextWatcher2 = new MyTextWatcher2(customViewHolder, 1);
                MyTextWatcher2 myTextWatcher3 = new MyTextWatcher2(customViewHolder, 2);
                customViewHolder.edit_ad.addTextChangedListener(myTextWatcher);
                customViewHolder.watchers.put(customViewHolder.edit_ad, myTextWatcher);
                customViewHolder.edit.addTextChangedListener(myTextWatcher2);
                customViewHolder.watchers.put(customViewHolder.edit, myTextWatcher2);
                customViewHolder.explain.addTextChangedListener(myTextWatcher3);
                customViewHolder.watchers.put(customViewHolder.explain, myTextWatcher3);
            }else if (info.getAd_type() == 5) {
                MyTextWatcher2 myTextWatcher = new MyTextWatcher2(customViewHolder, 3);
                customViewHolder.edit_ad.addTextChangedListener(myTextWatcher);
                customViewHolder.watchers.put(customViewHolder.edit_ad, myTextWatcher);
            } else {
                MyTextWatcher myTextWatcher = new MyTextWatcher(customViewHolder, 0);
                customViewHolder.edit_ad.addTextChangedListener(myTextWatcher);
                customViewHolder.watchers.put(customViewHolder.edit_ad, myTextWatcher);
            }
            // A new listener replaces the previous one on each bind. Inside it, i is the checked
            // button's ID, not the row position; the position comes from the group's tag.
            customViewHolder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    int tag = (int)radioGroup.getTag();
                    switch (i) {
                        case R.id.yuan:
                            sign="元";
                            break;
                        case R.id.zhe:
                            sign="折";
                            break;
                    }
                    // Rebuilds ad_info with the new unit on the amount. Example: "50元-abc-138"
                    // with zhe checked gives "50折-abc-138"; an empty first piece ("-abc-138") is
                    // treated as "20元" and becomes "20折-abc-138".
                    if (ads1.get(tag).getAd_info() != null && !"".equals(ads1.get(tag).getAd_info())) {
                        String s = ads1.get(tag).getAd_info();
                        if (s.contains("-")) {
                            String[] strings = new String[]{"", "", ""};
                            strings = s.split("-");
                            if (strings.length > 0) {
                                String s2 = strings[0].equals("") ? "20元" : strings[0];
                                ads1.get(tag).setAd_info(s2.substring(0, s2.length() - 1) + sign + "-" + (strings.length > 1 ? strings[1] : "") + "-" + (strings.length > 2 ? strings[2] : ""));
                            }
                        } else {
                            // A value with no '-', or no value at all, becomes the default amount
                            // 20 with the chosen unit and two empty pieces, such as "20折--".
                            // Because split drops trailing empties, that string later reads back
                            // as the single piece "20折".
                            ads1.get(tag).setAd_info("20" + sign + "--");
                        }
                    } else {
                        ads1.get(tag).setAd_info("20" + sign + "--");
                    }
                }
            });
            // img_type 1 takes the image from img_path, and any other value takes it from
            // img_info. The image goes into twoimg, hiding the twoimg2 placeholder, for types 1,
            // 4, 5 and 6, and into adimg for the other types.
            if (info.getImg_type() == 1) {
                if (info.getImg_path() != null) {
                    if (info.getAd_type() == 1 || info.getAd_type() == 4 || info.getAd_type() == 5||info.getAd_type()==6) {
                        customViewHolder.adimg.setVisibility(View.GONE);
                        customViewHolder.twoimg2.setVisibility(View.GONE);
                        customViewHolder.twoimg.setVisibility(View.VISIBLE);
                        customViewHolder.twoimg.setImageURI(info.getImg_path());
                        Log.e("Adapter",info.getImg_path());
                    } else {
                        customViewHolder.adimg.setVisibility(View.VISIBLE);
                        customViewHolder.adimg.setImageURI(info.getImg_path());
                        customViewHolder.twoimg2.setVisibility(View.GONE);
                        customViewHolder.twoimg.setVisibility(View.GONE);
                    }
                } else {
                    // With no image, adimg is hidden and twoimg is reset, while twoimg2 keeps the
                    // visibility the type switch gave it.
                    customViewHolder.adimg.setVisibility(View.GONE);
                    customViewHolder.twoimg.setImageURI("");
                }
            } else {
                if (info.getImg_info() != null) {
                    if (info.getAd_type() == 1 || info.getAd_type() == 4 || info.getAd_type() == 5||info.getAd_type()==6) {
                        customViewHolder.adimg.setVisibility(View.GONE);
                        customViewHolder.twoimg2.setVisibility(View.GONE);
                        customViewHolder.twoimg.setVisibility(View.VISIBLE);
                        customViewHolder.twoimg.setImageURI(info.getImg_info());
                        Log.e("Adapter",info.getImg_info());
                    } else {
                        customViewHolder.adimg.setVisibility(View.VISIBLE);
                        customViewHolder.adimg.setImageURI(info.getImg_info());
                        customViewHolder.twoimg2.setVisibility(View.GONE);
                        customViewHolder.twoimg.setVisibility(View.GONE);
                    }
                } else {
                    customViewHolder.adimg.setVisibility(View.GONE);
                    customViewHolder.twoimg.setImageURI("");
                }
            }
        }
        return row;
    }
    /**
     * Drives the swap for upOnclick. It is attached to the animation of the row above and reads
     * the tapped position from clickview.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // The data swap happens when the animation starts, so items i and i-1 trade places in
            // ads1 while the rows are still sliding. The rows only show the new order after
            // notifyDataSetChanged at the end.
            int i=(int)clickview.getTag();
            if(i!=0) {
                adinfo moved = ads1.get(i);
                ads1.set(i, ads1.get(i - 1));
                ads1.set(i-1, moved);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Rebinding at the end makes the two rows show the swapped items.
            notifyDataSetChanged();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * The up arrow last tapped, kept so the animation listener can read its position tag.
     */
    private View clickview;
    /**
     * Example: tapping the arrow on row 3 slides row 3 up and row 2 down by one of their own
     * heights over 300 ms, and swaps items 3 and 2 in ads1.
     */
    private View.OnClickListener upOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickview=v;
            AnimationSet animationSet = new AnimationSet(true);
            // Moves from no offset to -1.0 of the view's own height on Y, one row upward. The down
            // animation below mirrors it with +1.0.
            Animation up = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF,-1.0f);
            up.setDuration(300);

            AnimationSet animationSet2 = new AnimationSet(true);
            Animation down = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF,1.0f);
            down.setDuration(300);
            animationSet2.addAnimation(down);
            animationSet.addAnimation(up);
            // The tag is an Integer, so it serves as the lmap key directly. The row above is
            // looked up at position - 1, which exists because the arrow is hidden on position 0.
            View row=lmap.get(v.getTag());
            View rowAbove=lmap.get((int)v.getTag()-1);
            row.startAnimation(animationSet);
            rowAbove.startAnimation(animationSet2);
            // Only the down animation carries the listener, so the swap and the rebind follow its
            // start and end.
            animationSet2.setAnimationListener(animationListener);
        }
    };
    /**
     * Removes the item at the tapped icon's position, refreshes the list and asks the ListView for
     * touch-mode focus.
     */
    private View.OnClickListener mOnClickListener= new View.OnClickListener() {
        public void onClick(final View v) {
            int i=(int)v.getTag();
            // The tag is unboxed to int first, so remove(int) removes by index. Later items shift
            // down one position and are rebound to the cached rows of their new indexes.
            ads1.remove(i);
            Log.d("**********", "onClick: 删除 ");
            notifyDataSetChanged();
            // Uses lv from the most recent getView, which has run before any delete icon can be
            // tapped.
            lv.requestFocusFromTouch();
        }
    };

    /**
     * Widget references found once at inflation and stored as the row view's tag.
     */
    class CustomViewHolder {
        public ImageView delete;
        public ImageView up_img;
        public ImageView img1, connect;
        public SimpleDraweeView twoimg;
        public ImageView twoimg2;
        public TextView type_name;
        public TextView textView2;
        public EditText edit_ad, twoedit1, twoedit2, twoedit3, edit, explain;
        public RadioButton yuan, zhe;
        public RadioGroup radioGroup;
        public RelativeLayout connect_layout, bgbg,yhq;
        public LinearLayout mp;
        public SimpleDraweeView adimg;
        // The watchers added at this row's last bind, so the next bind can remove them.
        public HashMap<EditText, TextWatcher> watchers = new HashMap<>();
    }

    /**
     * Copies one edited field back into the item's ad_info. place picks the field: 0 is the whole
     * value from edit_ad, and 1 to 3 are the first to third '-'-separated pieces from twoedit1 to
     * twoedit3. The item is found through the matching EditText's tag, not stored in the watcher.
     */
    class MyTextWatcher implements TextWatcher {
        private CustomViewHolder mHolder;
        private int place;

        public MyTextWatcher(CustomViewHolder holder,int place) {
            this.mHolder = holder;
            this.place=place;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "beforeTextChanged--------------->");
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "onTextChanged--------------->");
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d("TAG", "afterTextChanged--------------->");
            // String.equals is false for any argument that is not a String, so this test passes
            // for every non-null Editable, empty text included. Blank text is handled inside by
            // writing the placeholder word.
            if (s != null && !"".equals(s)) {
            // Types 0, 2 and 3 keep ad_info as a single field, so the text is stored as typed.
            if (place == 0) {
                int pos = (int) mHolder.edit_ad.getTag();
                if (ads1.get(pos).getAd_type() == 0 || ads1.get(pos).getAd_type() == 2 || ads1.get(pos).getAd_type() == 3) {
                    ads1.get(pos).setAd_info(s.toString());
                }
            }else if (place == 1) {
                // Piece one for types 1, 4 and 5: the typed text replaces the first piece, and the
                // other pieces are kept from the old value or filled with placeholders.
                int pos = (int) mHolder.twoedit1.getTag();
                int ad_type=ads1.get(pos).getAd_type();
                switch (ad_type) {
                    case 1:
                        if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                            String s2 = ads1.get(pos).getAd_info();
                            if (s2.contains("-")) {
                                String[] strings = new String[]{""};
                                strings = s2.split("-");
                                // Example: old value "公众号名称-abc" with "xyz" typed gives "xyz-abc";
                                // clearing the box writes "公众号名称-abc" again.
                                ads1.get(pos).setAd_info((s.toString().equals("") ? "公众号名称" : s.toString()) + "-" + (strings.length > 1 ? strings[1] : "公众号描述"));
                            } else {
                                ads1.get(pos).setAd_info((s.toString().equals("") ? "公众号名称" : s.toString()) + "-公众号描述");
                            }
                        } else {
                            ads1.get(pos).setAd_info((s.toString().equals("") ? "公众号名称" : s.toString()) + "-公众号描述");
                        }
                        break;
                    case 4:
                        if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                            String s2 = ads1.get(pos).getAd_info();
                            if (s2.contains("-")) {
                                String[] strings = new String[]{"", ""};
                                strings = s2.split("-");
                                // Example: old value "abc-123-地址" with "def" typed gives
                                // "def-123-地址". An old value with only two pieces gets "地址" as the
                                // third.
                                ads1.get(pos).setAd_info((s.toString().equals("") ? "姓名" : s.toString()) + "-" + (strings.length > 1 ? strings[1] : "联系电话") + "-" + (strings.length > 2 ? strings[2] : "地址"));
                            } else {
                                ads1.get(pos).setAd_info((s.toString().equals("") ? "姓名" : s.toString()) + "-联系电话-地址");
                            }
                        } else {
                            ads1.get(pos).setAd_info((s.toString().equals("") ? "姓名" : s.toString()) + "-联系电话-地址");
                        }
                        break;
                    case 5:
                        if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                            String s2 = ads1.get(pos).getAd_info();
                            if (s2.contains("-")) {
                                String[] strings = new String[]{"", ""};
                                strings = s2.split("-");
                                ads1.get(pos).setAd_info((s.toString().equals("") ? "产品名称" : s.toString()) + "-" + (strings.length > 1 ? strings[1] : "产品描述") + "-" + (strings.length > 2 ? strings[2] : "http://"));
                            } else {
                                ads1.get(pos).setAd_info((s.toString().equals("") ? "产品名称" : s.toString()) + "-产品描述-http://");
                            }
                        } else {
                            ads1.get(pos).setAd_info((s.toString().equals("") ? "产品名称" : s.toString()) + "-产品描述-http://");
                        }
                        break;
                }
            }else if (place == 2) {
                    // Piece two: the first piece is kept, or its placeholder is used when it is
                    // missing, and the typed text replaces the second.
                    int pos = (int) mHolder.twoedit2.getTag();
                    int ad_type=ads1.get(pos).getAd_type();
                    switch (ad_type) {
                        case 1:
                            if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                                String s2 = ads1.get(pos).getAd_info();
                                if (s2.contains("-")) {
                                    String[] strings = new String[]{""};
                                    strings = s2.split("-");
                                    // Type 1 keeps only two pieces, so anything after the second
                                    // '-' in the old value is dropped.
                                    ads1.get(pos).setAd_info((strings.length > 0 ? strings[0] : "公众号名称") + "-" + (s.toString().equals("") ? "公众号描述" : s.toString()));
                                } else {
                                    ads1.get(pos).setAd_info("公众号名称-" + (s.toString().equals("") ? "公众号描述" : s.toString()));
                                }
                            } else {
                                ads1.get(pos).setAd_info("公众号名称-" + (s.toString().equals("") ? "公众号描述" : s.toString()));
                            }
                            break;
                        case 4:
                            if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                                String s2 = ads1.get(pos).getAd_info();
                                if (s2.contains("-")) {
                                    String[] strings = new String[]{""};
                                    strings = s2.split("-");
                                    // Example: old value "abc-123-xyz" with "456" typed gives
                                    // "abc-456-xyz".
                                    ads1.get(pos).setAd_info((strings.length > 0 ? strings[0] : "姓名") + "-" + (s.toString().equals("") ? "联系电话" : s.toString()) + "-" + (strings.length > 2 ? strings[2] : "地址"));
                                } else {
                                    ads1.get(pos).setAd_info("姓名-" + (s.toString().equals("") ? "联系电话" : s.toString()) + "-地址");
                                }
                            } else {
                                ads1.get(pos).setAd_info("姓名-" + (s.toString().equals("") ? "联系电话" : s.toString()) + "-地址");
                            }
                            break;
                        case 5:
                            if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                                String s2 = ads1.get(pos).getAd_info();
                                if (s2.contains("-")) {
                                    String[] strings = new String[]{"", ""};
                                    strings = s2.split("-");
                                    ads1.get(pos).setAd_info((strings.length > 0 ? strings[0] : "产品名称") + "-" + (s.toString().equals("") ? "产品描述" : s.toString()) + "-" + (strings.length > 2 ? strings[2] : "http://"));
                                } else {
                                    ads1.get(pos).setAd_info("产品名称" + "-" + (s.toString().equals("") ? "产品描述" : s.toString()) + "-http://");
                                }
                            } else {
                                ads1.get(pos).setAd_info("产品名称" + "-" + (s.toString().equals("") ? "产品描述" : s.toString()) + "-http://");
                            }
                            break;
                    }
                }else if (place == 3) {
                        // Only type 4 has a third piece here; for other types ad_info is left
                        // untouched.
                        int pos = (int) mHolder.twoedit3.getTag();
                        if (ads1.get(pos).getAd_type() == 4) {
                            if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                                String s2 = ads1.get(pos).getAd_info();
                                if (s2.contains("-")) {
                                    String[] strings = new String[]{""};
                                    strings = s2.split("-");
                                    // Example: old value "abc-123" with "xyz" typed gives
                                    // "abc-123-xyz".
                                    ads1.get(pos).setAd_info((strings.length > 0 ? strings[0] : "姓名") + "-" + (strings.length > 1 ? strings[1] : "联系电话") + "-" + (s.toString().equals("") ? "地址" : s.toString()));
                                } else {
                                    ads1.get(pos).setAd_info("姓名-联系电话-" + (s.toString().equals("") ? "地址" : s.toString()));
                                }
                            } else {
                                ads1.get(pos).setAd_info("姓名-联系电话-" + (s.toString().equals("") ? "地址" : s.toString()));
                            }
                        }
                }
            }
        }
    }

    /**
     * Does for the type-6 amount, description and number and the type-5 link what MyTextWatcher
     * does for the twoedit fields. Places 1, 2 and 3 are the first, second and third pieces. Every
     * case finds the item through edit_ad's tag, which holds the same position as the row's other
     * fields.
     */
    class MyTextWatcher2 implements TextWatcher {
        private CustomViewHolder mHolder;
        private int place;
        public MyTextWatcher2(CustomViewHolder holder,int place) {
            this.mHolder = holder;
            this.place=place;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same test as in MyTextWatcher: any non-null Editable passes, and blank text is
            // replaced by the placeholder or the default amount.
            if (s != null && !"".equals(s)) {
                    switch (place) {
                        // Amount field: the typed number replaces the first piece, and the unit is
                        // carried over from the old piece.
                        case 1:
                            int pos = (int) mHolder.edit_ad.getTag();
                            if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                                String s2 = ads1.get(pos).getAd_info();
                                if (s2.contains("-")) {
                                    String[] strings = new String[]{"", ""};
                                    strings = s2.split("-");
                                    String num = s.toString();
                                    // The unit is kept as "元" if the old amount field contains
                                    // it, otherwise "折". Example: "35折-满100元减-138" with "40"
                                    // typed gives "40折-满100元减-138".
                                    ads1.get(pos).setAd_info((num.equals("") ? "20" : num) + (strings.length > 0 && strings[0].contains("元") ? "元" : "折") + "-" + (strings.length > 1 ? strings[1] : "优惠说明") + "-" + (strings.length > 2 ? strings[2] : "电话号码"));
                                } else {
                                    // For an old value without '-', the unit is taken from the
                                    // whole string, so "abc" with "15" typed gives
                                    // "15折-优惠说明-电话号码".
                                    ads1.get(pos).setAd_info((s.toString().equals("") ? "20" : s.toString()) + (s2.contains("元") ? "元" : "折") + "-优惠说明-电话号码");
                                }
                            } else {
                                // With no ad_info yet the unit defaults to "元", the same as sign's
                                // initial value.
                                ads1.get(pos).setAd_info((s.toString().equals("") ? "20" : s.toString()) + "元-优惠说明-电话号码");
                            }
                            break;
                        // Description field: the first and third pieces are kept, with "20元" and
                        // "电话号码" when missing. Example: "50元-abc-138" with "def" typed gives
                        // "50元-def-138".
                        case 2:
                            pos = (int) mHolder.edit_ad.getTag();
                            if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                                String s2 = ads1.get(pos).getAd_info();
                                if (s2.contains("-")) {
                                    String[] strings = new String[]{""};
                                    strings = s2.split("-");
                                    String explain = s.toString();
                                    ads1.get(pos).setAd_info((strings.length > 0 ? strings[0] : "20元") + "-" + (explain.equals("") ? "优惠说明" : explain) + "-" + (strings.length > 2 ? strings[2] : "电话号码"));
                                } else {
                                    ads1.get(pos).setAd_info("20元-" + (s.toString().equals("") ? "优惠说明" : s.toString()) + "-电话号码");
                                }
                            } else {
                                ads1.get(pos).setAd_info("20元-" + (s.toString().equals("") ? "优惠说明" : s.toString()) + "-电话号码");
                            }
                            break;
                        case 3:
                            pos = (int) mHolder.edit_ad.getTag();
                            // The third piece holds the link for type 5 and the number for type 6;
                            // for other types nothing is written.
                            if (ads1.get(pos).getAd_type() == 5) {
                                if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                                    String s2 = ads1.get(pos).getAd_info();
                                    if (s2.contains("-")) {
                                        String[] strings = new String[]{"", ""};
                                        strings = s2.split("-");
                                        ads1.get(pos).setAd_info((strings.length > 0 ? strings[0] : "产品名称") + "-" + (strings.length > 1 ? strings[1] : "产品描述") + "-" + (s.toString().equals("") ? "http://" : s.toString()));
                                    } else {
                                        ads1.get(pos).setAd_info("产品名称-产品描述-" + (s.toString().equals("") ? "http://" : s.toString()));
                                    }
                                } else {
                                    ads1.get(pos).setAd_info("产品名称-产品描述-" + (s.toString().equals("") ? "http://" : s.toString()));
                                }
                            }else if (ads1.get(pos).getAd_type() == 6) {
                                pos = (int) mHolder.edit_ad.getTag();
                                if (ads1.get(pos).getAd_info() != null && !"".equals(ads1.get(pos).getAd_info())) {
                                    String s2 = ads1.get(pos).getAd_info();
                                    if (s2.contains("-")) {
                                        String[] strings = new String[]{""};
                                        strings = s2.split("-");
                                        String explain = s.toString();
                                        // Example: old value "50元-abc" with "138" typed gives
                                        // "50元-abc-138".
                                        ads1.get(pos).setAd_info((strings.length > 0 ? strings[0] : "20元") + "-" + (strings.length > 1 ? strings[1] : "优惠说明") + "-" + (explain.equals("") ? "电话号码" : s.toString()));
                                    } else {
                                        ads1.get(pos).setAd_info("20元-优惠说明-" + (s.toString().equals("") ? "电话号码" : s.toString()));
                                    }
                                } else {
                                    ads1.get(pos).setAd_info("20元-优惠说明-" + (s.toString().equals("") ? "电话号码" : s.toString()));
                                }
                            }
                            break;
                    }
            }
        }
    }
    /**
     * Loads the image behind uri on a new thread after a one-second sleep and stores it in
     * bitmap1. The call returns at once, so bitmap1 keeps its old value until that thread
     * finishes. Any exception is logged with the URI and leaves bitmap1 null.
     */
    private void getBitmapFromUri(final Uri uri) {
        new Thread(){
            @Override
            public void run() {
                try {
                    sleep(1000);
                    bitmap1 = MediaStore.Images.Media.getBitmap( context.getContentResolver(), uri);
                } catch (Exception e) {
                    Log.e("[Android]", e.getMessage());
                    Log.e("[Android]", "目录为：" + uri);
                    e.printStackTrace();
                    bitmap1 = null;
                }
            }
        }.start();
    }
}
