/*
 * Lets the user edit a list of ads as ViewPager pages, one page per ad, where each page's layout
 * and input fields depend on the ad's type (0 to 6). The ad list is the list object held in
 * AdMakeActivity.topAds, and views holds the page views at the same indexes. addview appends
 * pages, updateviews replaces the page at the current index, and a delete rebuilds every page from
 * the list. Each input field has a MyTextWatcher that rewrites the ad's ad_info string, which
 * packs several parts joined by '-' and puts placeholder text in blank parts. The activity adds or
 * clears ads through the Handler given to it in onAttach. Images come either from
 * ImgSelectActivity through onActivityResult or from the TakePhoto camera and gallery flow through
 * takeSuccess, and the static Pz and Xc entry points need onAttach and onCreateView to have run
 * first.
 */
package com.example.administrator.yituiguang.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.AdMakeActivity;
import com.example.administrator.yituiguang.activity.ImgSelectActivity;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.adinfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.relex.circleindicator.CircleIndicator;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * 广告投放页面设置广告信息
 */

public class AdTopFragment extends TakePhotoFragment {
    /**
     * Page views for the pager, index-aligned with mList, so views.get(k) shows mList.get(k);
     * created in onCreateView and null before it.
     */
    private List<View> views;//页面集合
    /**
     * Reassigned in onCreateView to AdMakeActivity.topAds, so from then on every add, remove and
     * edit here acts on the activity's own list object.
     */
    private List<adinfo> mList = new ArrayList<adinfo>();//广告信息集合
    private ViewPager mviewpager;//广告视图控件
    private CircleIndicator indicator;//广告指示控件
    /**
     * Delete control; it is hidden together with the pager whenever no page is left, and addview
     * shows it again.
     */
    private ImageView delete_img;//广告删除控件
    private TextView ad_type_text;
    private TextView ad_type_text2;
    /**
     * Unit last chosen on any coupon page's radio group; all coupon pages share it, so it holds
     * whichever page was switched most recently, and the text watchers do not read it.
     */
    private String sign = "元";//优惠券单位
    /**
     * Output file for the next capture or gallery crop; static, and replaced by newfile on every
     * pz2 or Xc2 call.
     */
    static File tempFile;
    /**
     * Static so the static Pz and Xc helpers can reach it; it is set in onCreateView, so those
     * helpers need this fragment's view to have been created first.
     */
    public static TakePhoto takephoto;
    /**
     * Host activity, set in onAttach; also used as the Context for permission checks and for
     * starting ImgSelectActivity.
     */
    public static AdMakeActivity mActivity;
    /**
     * Container shown and hidden together with the pager, the type labels and the delete control.
     */
    private LinearLayout ts;
    private TextView number;//第几页

    /**
     * Adapter whose page count and page views come directly from views, so every change to views
     * must be followed by notifyDataSetChanged.
     */
    mPagerAdapter mPagerAdapter;
    /**
     * 删除广告控件，点击时删除mviewpager当前位置的view
     */

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Read before anything changes, because inItAd moves the pager to the last page while
            // it rebuilds.
            int i = mviewpager.getCurrentItem();//当前页
            //分别将list和views集合对应的位置孩子进行删除，然后刷新ui
            if (mList.size() > 0) {
                // mList and views must stay index-aligned. The pages are rebuilt after the removal,
                // so each page's watchers write to its ad's new position.
                mList.remove(i);
            }
            // Rebuilding through inItAd also leaves the pager on the last ad, so the position is
            // restored below; if the list is now empty, inItAd adds nothing and views stays empty.
            if (views.size() > 0) {
                views.clear();
                inItAd();
            }
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop every old
            // page view and ask the adapter for all pages again.
            mPagerAdapter.notifyDataSetChanged();

            //删除后重新调整位置
            //当删除最后一个的时候，向前变动
            //当当前位置没有超过数组总长，则不变i的值
            if (views.size() > 0) {

                // Worked example: with 3 ads and page 2 (the last) shown, deleting leaves 2 pages,
                // so i becomes 1; deleting page 0 of 3 keeps i at 0, which now shows the former
                // second ad.
                if (i >= views.size()) {
                    i = i - 1;
                    mviewpager.setCurrentItem(i);
                } else {
                    mviewpager.setCurrentItem(i);
                }

                // The labels and page number are refreshed directly here instead of being left to
                // the page-change listener.
                updateAdTypeName(i);
            } else {
                //当views里面没有数据的时候，则需要隐藏viewpager，和删除
                mviewpager.setVisibility(View.GONE);
                // Hiding these with the pager is the empty state; addview and nothing else shows
                // them again.
                ad_type_text.setVisibility(View.GONE);
                ad_type_text2.setVisibility(View.GONE);
                delete_img.setVisibility(View.GONE);
                ts.setVisibility(View.GONE);
            }

        }
    };


    /**
     * 在广告编辑界面传过的数据转成显示在控件上
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and its controls bound before the TakePhoto setup and the adapter
        // use them.
        View view = inflater.inflate(R.layout.fragment_ad_top, container, false);
        InitView(view);
        // The TakePhoto instance comes from the TakePhotoFragment base class and is kept in a
        // static field for Pz and Xc; the options built here turn on the library's image
        // correction.
        takephoto = getTakePhoto();
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        TakePhotoOptions options = builder.create();
        options.setCorrectImage(true);
        takephoto.setTakePhotoOptions(options);

        // views must exist before the adapter is asked for its count and before inItAd fills it.
        views = new ArrayList<View>();
        //直接取得编辑页面的数据集合
        mList = AdMakeActivity.topAds;

        // The adapter is bound while views is still empty, so the pager reports zero pages until
        // inItAd adds them.
        mPagerAdapter = new mPagerAdapter();
        // 将viewpager和viewpager适配器绑定在一起
        mviewpager.setAdapter(mPagerAdapter);

        // The indicator is attached to the pager and also registered as a data-set observer, so
        // its dots follow pages added or removed through notifyDataSetChanged.
        indicator.setViewPager(mviewpager);
        mPagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        // Builds one page for each ad already in topAds when the view is created.
        inItAd();//加载布局
        return view;
    }

    /**
     * Finds every control and installs the delete and page-change listeners; onCreateView calls it
     * once, before the adapter is set.
     */
    private void InitView(View view) {
        mviewpager = (ViewPager) view.findViewById(R.id.mviewpager);

        indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        delete_img = (ImageView) view.findViewById(R.id.delete_img);
        ad_type_text = (TextView) view.findViewById(R.id.ad_type_text);
        ad_type_text2 = (TextView) view.findViewById(R.id.ad_type_text2);
        ts = (LinearLayout) view.findViewById(R.id.ts);
        number = (TextView) view.findViewById(R.id.number);
        delete_img.setOnClickListener(onClickListener);
        delete_img.setOnClickListener(onClickListener);
        // The page-change listener keeps the type labels and page number in step with the ad shown
        // by the pager.
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                //更新广告类型
                updateAdTypeName(position);
                Log.d("veiwpager", "选中了" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    //更新广告类型，页码等显示
    private void updateAdTypeName(int position) {

        // Guards against an index past the list, e.g. position 0 on an empty list; the labels then
        // keep their previous text.
        if (position >= mList.size()) {
            return;
        }
        //类型的名字
        int type = mList.get(position).getAd_type();
        // The page label is 1-based: position 0 shows 第1页.
        number.setText("第" + (position + 1) + "页");
        switch (type) {
            case 0:

                ad_type_text.setText("通用广告");
                ad_type_text2.setText("整张图片广告，点击访问你的店铺，访问你的网页等");
                break;
            case 1:

                ad_type_text.setText("二维码广告");
                ad_type_text2.setText("公众号或者二维码，快捷方便关注你");
                break;
            case 2:

                ad_type_text.setText("电话广告");
                ad_type_text2.setText("电话咨询图片广告，点击电话联系了解更多");
                break;
            case 3:

                ad_type_text.setText("QQ广告");
                ad_type_text2.setText("QQ客服咨询广告，点击跳转QQ咨询详情");
                break;
            case 4:

                ad_type_text.setText("名片广告");
                ad_type_text2.setText("让用户更快速的认识你");
                break;
            case 5:
                ad_type_text.setText("图文广告");
                ad_type_text2.setText("简单明了的一图一文广告，点击可以访问你的店铺或者公众号文章");
                break;
            case 6:
                //优惠券的广告
                ad_type_text.setText("优惠券广告");
                ad_type_text2.setText("优惠券，吸引客户下单的最佳方式，领取优惠券后推送消息给你和客户，增加点击效果");
                break;
        }
    }

    /**
     * 把handler交给所在的activity
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        // onAttach runs before onCreateView, so the activity receives the handler before any page
        // exists.
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not an AdMakeActivity.
        mActivity = (AdMakeActivity) context;
        mActivity.setHandler(mHandler);

    }

    /**
     * Message protocol from the activity: what 0 carries an adinfo in obj to append as a new page,
     * and what 2 removes every ad and page; other codes are ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    //what==0 添加view，what==2 清空view
                    adinfo ad = (adinfo) msg.obj;
                    // The ad is added to the shared list first, so its index is size - 1, which is
                    // the index its page's watchers are bound to.
                    mList.add(ad);
                    addview(ad, mList.size() - 1);
                    break;
                case 2:
                    //清空views以及集合，并隐藏控件
                    mList.clear();
                    views.clear();
                    mPagerAdapter.notifyDataSetChanged();
                    mviewpager.setVisibility(View.GONE);
                    ad_type_text.setVisibility(View.GONE);
                    ad_type_text2.setVisibility(View.GONE);
                    delete_img.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    break;
            }

        }
    };

    /**
     * Image tap handler shared by all pages. The view's Integer tag picks the flow: tag 0 (types
     * 0, 2, 3) opens ImgSelectActivity, and tag 1 (types 1, 4, 5, 6) shows a CommonDialog. Every
     * view given this listener must carry an Integer tag, or the unboxing cast fails.
     */
    View.OnClickListener onClickListener_img = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = mviewpager.getCurrentItem();
            // Ignores the tap when mList has no ad for the current page.
            if (mList == null || mList.size() < 1 || position >= mList.size()) {
                return;
            }
            adinfo ad = mList.get(position);
            switch ((Integer) view.getTag()) {
                case 0:
                    Intent intent = new Intent(mActivity, ImgSelectActivity.class);
                    intent.putExtra("adtype", ad.getAd_type());
                    // The ad's type and index go to ImgSelectActivity, and request code 1 is the
                    // case that onActivityResult handles.
                    intent.putExtra("index", position);
                    startActivityForResult(intent, 1);
                    break;
                case 1:
                    new CommonDialog(mActivity, "拍照", "相册", "获取图片", 21).show();
                    break;
            }
        }
    };


    /**
     * 适配器
     */
    class mPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count equals views.size(), so views is the only source of pages.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, which is the object instantiateItem returns.
            return object == view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the page view from the pager; the same view object stays in views and
            // can be attached again.
            container.removeView((View) object);
            Log.d("destroyItem", "销毁了" + position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the prebuilt view for this position instead of inflating one, and returns
            // it as the key that isViewFromObject checks.
            container.addView(views.get(position));
            Log.d("instantiateItem", "添加了" + position);
            return views.get(position);
        }

        @Override
        public int getItemPosition(Object object) {

            // Treating every page as gone lets updateviews swap the view at one index and have the
            // new view appear, at the cost of reattaching all pages on every notify.
            return POSITION_NONE;
        }//让notifyDataSetChanged时刷新所有页面
    }


    /**
     * 加载广告
     */
    private void inItAd() {

        // Builds pages only when mList holds ads, and returns without touching views when it is
        // null or empty. Each ad gets its page through addview with its own index i, so the pages
        // end up in list order and the pager is left on the last one.
        if (mList != null && mList.size() > 0) {
            if (mList.size() <= 0) {
                Log.d("sadsadsadsa", "adsadasd");
                return;
            }
            for (int i = 0; i < mList.size(); i++) {
                //类型决定
                adinfo ad = mList.get(i);

                //动态加载布局
                addview(ad, i);

            }
        } else {
            if (mList == null || mList.size() <= 0) {
                Log.d("sadsadsadsa", "adsadasd");
                return;
            }
            for (int i = 0; i < mList.size(); i++) {
                //类型决定
                adinfo ad = mList.get(i);

                //动态加载布局
                addview(ad, i);

            }
        }

    }


    /**
     * 添加广告布局
     *
     * @param position
     */
    private void addview(final adinfo ad, final int position) {
        // Inflates one page for ad by its type and appends it to views, so position must be ad's
        // index in mList and views.size() must equal position before the call. The three watchers
        // are bound to position and to field slots 0, 1 and 2, and types 0, 2 and 3 use only slot
        // 2.
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        final MyTextWatcher watcher = new MyTextWatcher(0, position);//第一个输入框的监听
        final MyTextWatcher watcher1 = new MyTextWatcher(1, position);//第二个输入框的监听
        final MyTextWatcher watcher2 = new MyTextWatcher(2, position);//第三个输入框的监听
        switch (ad.getAd_type()) {
            case 0:
                //通用的广告控件
                View view_ty = layoutInflater.inflate(R.layout.adinfo_item_ty, null);

                // Types 0, 2 and 3 share this single-field layout and differ only in icon, label
                // and hint. Their saved text is set before the watcher is attached, so loading it
                // does not rewrite ad_info.
                SimpleDraweeView img_picture = (SimpleDraweeView) view_ty.findViewById(R.id.ad_img);
                EditText ad_edittext = (EditText) view_ty.findViewById(R.id.ad_edittext);
                ImageView ad_info_img = (ImageView) view_ty.findViewById(R.id.ad_info_img);
                TextView ad_info_text = (TextView) view_ty.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片

                ad_info_img.setImageResource(R.mipmap.guanggao_zhizuo_lianjie);
                ad_info_text.setText("添加链接");
                // addview always loads img_info, while updateviews chooses img_info or img_path by
                // img_type.
                img_picture.setImageURI(ad.getImg_info());
                // Tag 0 sends taps on this image to ImgSelectActivity.
                img_picture.setTag(0);
                //设置点击事件
                img_picture.setOnClickListener(onClickListener_img);
                ad_edittext.setText(ad.getAd_info());
                //设置一直监听，没有销毁
                ad_edittext.addTextChangedListener(watcher2);
                views.add(view_ty);

                break;
            case 1:
                //二维码广告
                View view_ewm = layoutInflater.inflate(R.layout.adinfo_item_ewm, null);


                // QR type: ad_info holds two parts, name then description. The watchers are
                // attached before the setText calls below, so each setText fires afterTextChanged,
                // which rebuilds ad_info from the same parts.
                SimpleDraweeView iv = (SimpleDraweeView) view_ewm.findViewById(R.id.ewm_ad_img);
                EditText ad_ewm_1 = (EditText) view_ewm.findViewById(R.id.ewm_ad_edittext1);
                EditText ad_ewm_2 = (EditText) view_ewm.findViewById(R.id.ewm_ad_edittext2);
                ad_ewm_1.addTextChangedListener(watcher);//表示监听2个输入框，一个带-，一个不带
                ad_ewm_2.addTextChangedListener(watcher1);//表示监听2个输入框，一个带-，一个不带
                ad_ewm_1.setHint("请输入二维码名称");
                ad_ewm_2.setHint("请输入功能介绍");

                iv.setImageURI(ad.getImg_info());
                iv.setTag(1);
                iv.setOnClickListener(onClickListener_img);
                //通过分析广告信息得到值，先判是否含有-，然后再分
                String ewm_txt = ad.getAd_info();
                if (ewm_txt != null) {
                    if (ewm_txt.contains("-")) {
                        // Limit 2 keeps any later dash inside the description: 'A-b-c' gives name
                        // 'A' and description 'b-c'. A part equal to its placeholder text is shown
                        // empty, so the field's hint appears instead.
                        String[] split = ewm_txt.split("-", 2);
                        if (split.length > 1) {
                            String text1 = (split[0].equals("公众号名称") ? "" : split[0]);
                            ad_ewm_1.setText(text1);
                            String text2 = (split[1].equals("公众号描述") ? "" : split[1]);
                            ad_ewm_2.setText(text2);
                        } else {
                            if (split.length > 0) {
                                String text1 = (split[0].equals("公众号名称") ? "" : split[0]);
                                ad_ewm_1.setText(text1);
                            } else {
                                //为空则不管
                            }

                        }

                    }
                }

                views.add(view_ewm);
                break;
            case 2:
                //电话广告
                View view_tel = layoutInflater.inflate(R.layout.adinfo_item_ty, null);
                // Phone type reuses the single-field layout with its own icon, label and hint, and
                // all of ad_info is the phone text.
                SimpleDraweeView iv_tel = (SimpleDraweeView) view_tel.findViewById(R.id.ad_img);
                EditText tel_et = (EditText) view_tel.findViewById(R.id.ad_edittext);
                ImageView ad_info_img_tel = (ImageView) view_tel.findViewById(R.id.ad_info_img);
                TextView ad_info_text_tel = (TextView) view_tel.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片

                ad_info_img_tel.setImageResource(R.mipmap.guanggao_zhizuo_miaoshu);
                ad_info_text_tel.setText("添加电话");
                tel_et.setHint("请输入您的联系电话(长按粘贴)");
                iv_tel.setImageURI(ad.getImg_info());
                iv_tel.setTag(0);
                iv_tel.setOnClickListener(onClickListener_img);
                tel_et.setText(ad.getAd_info());
                tel_et.addTextChangedListener(watcher2);
                views.add(view_tel);
                break;
            case 3:
                //qq广告
                View view_qq = layoutInflater.inflate(R.layout.adinfo_item_ty, null);
                // QQ type, the same single-field layout; all of ad_info is the number text.
                SimpleDraweeView iv_qq = (SimpleDraweeView) view_qq.findViewById(R.id.ad_img);
                EditText qq_et = (EditText) view_qq.findViewById(R.id.ad_edittext);
                ImageView qq_info_img_qq = (ImageView) view_qq.findViewById(R.id.ad_info_img);
                TextView qq_info_text_qq = (TextView) view_qq.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片

                qq_info_img_qq.setImageResource(R.mipmap.guanggao_zhizuo_miaoshu);
                qq_info_text_qq.setText("添加QQ号");
                qq_et.setHint("请输入您的QQ号码(长按粘贴)");
                iv_qq.setImageURI(ad.getImg_info());
                iv_qq.setTag(0);
                iv_qq.setOnClickListener(onClickListener_img);
                qq_et.setText(ad.getAd_info());
                qq_et.addTextChangedListener(watcher2);
                views.add(view_qq);
                break;
            case 4:
                //mp广告
                View view_mp = layoutInflater.inflate(R.layout.adinfo_item_mp, null);
                // Card type: ad_info is name-phone-address. The watchers are attached before the
                // saved parts are put back, so each setText rewrites ad_info, and for a
                // well-formed string the rewrite gives the same string, e.g. 'Li-138-Road' stays
                // 'Li-138-Road'.
                SimpleDraweeView iv_mp = (SimpleDraweeView) view_mp.findViewById(R.id.mp_ad_img);
                EditText mp_et_1 = (EditText) view_mp.findViewById(R.id.mp_ad_edittext1);
                EditText mp_et_2 = (EditText) view_mp.findViewById(R.id.mp_ad_edittext2);
                EditText mp_et_3 = (EditText) view_mp.findViewById(R.id.mp_ad_edittext3);
                mp_et_1.addTextChangedListener(watcher);
                mp_et_2.addTextChangedListener(watcher1);
                mp_et_3.addTextChangedListener(watcher2);
                ImageView mp_info_img_mp = (ImageView) view_mp.findViewById(R.id.ad_info_img);
                TextView mp_info_text_mp = (TextView) view_mp.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片

                mp_et_1.setHint("请输入您的姓名");
                mp_et_2.setHint("请输入您的联系方式");
                mp_et_3.setHint("请输入您的地址(长按粘贴)");
                mp_info_img_mp.setImageResource(R.mipmap.guanggao_zhizuo_miaoshu);
                mp_info_text_mp.setText("添加地址");
                iv_mp.setImageURI(ad.getImg_info());
                iv_mp.setTag(1);
                iv_mp.setOnClickListener(onClickListener_img);
                String mp_txt = ad.getAd_info();
                if (mp_txt != null) {
                    if (mp_txt.contains("-")) {

                        // Limit 3 keeps extra dashes in the address: 'Li-138-Road-5' gives address
                        // 'Road-5'. A two-part string such as 'Li-138' takes the shorter branch
                        // and fills only the first two fields.
                        String[] split = mp_txt.split("-", 3);
                        if (split.length > 2) {
                            String text1 = (split[0].equals("姓名") ? "" : split[0]);
                            mp_et_1.setText(text1);
                            String text2 = (split[1].equals("联系电话") ? "" : split[1]);
                            mp_et_2.setText(text2);
                            String text3 = (split[2].equals("地址") ? "" : split[2]);
                            mp_et_3.setText(text3);
                        } else {
                            if (split.length > 1) {
                                String text1 = (split[0].equals("姓名") ? "" : split[0]);
                                mp_et_1.setText(text1);
                                String text2 = (split[1].equals("联系电话") ? "" : split[1]);
                                mp_et_2.setText(text2);
                            } else {
                                if (split.length > 0) {
                                    String text1 = (split[0].equals("姓名") ? "" : split[0]);
                                    mp_et_1.setText(text1);
                                } else {
                                    //为空则不管
                                }

                            }
                        }
                    }
                }
                views.add(view_mp);
                break;
            case 5:
                //图文广告
                View view_tn = layoutInflater.inflate(R.layout.adinfo_item_mp, null);
                // Image-text type reuses the three-field layout, and ad_info holds three parts in
                // field order with the placeholders checked below standing for blank parts.
                SimpleDraweeView iv_tn = (SimpleDraweeView) view_tn.findViewById(R.id.mp_ad_img);
                EditText tn_et_1 = (EditText) view_tn.findViewById(R.id.mp_ad_edittext1);
                EditText tn_et_2 = (EditText) view_tn.findViewById(R.id.mp_ad_edittext2);
                EditText tn_et_3 = (EditText) view_tn.findViewById(R.id.mp_ad_edittext3);
                tn_et_1.addTextChangedListener(watcher);
                tn_et_2.addTextChangedListener(watcher1);
                tn_et_3.addTextChangedListener(watcher2);
                ImageView tn_info_img_tn = (ImageView) view_tn.findViewById(R.id.ad_info_img);
                TextView tn_info_text_tn = (TextView) view_tn.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片

                tn_et_1.setHint("请输入广告描述语");
                tn_et_2.setHint("请输入产品或服务名称");
                tn_et_3.setHint("请输入网址");
                tn_info_img_tn.setImageResource(R.mipmap.guanggao_zhizuo_lianjie);
                tn_info_text_tn.setText("添加链接");
                iv_tn.setImageURI(ad.getImg_info());
                iv_tn.setTag(1);
                iv_tn.setOnClickListener(onClickListener_img);
                String tn_txt = ad.getAd_info();
                if (tn_txt != null) {
                    if (tn_txt.contains("-")) {
                        String[] split = tn_txt.split("-", 3);
                        if (split.length > 2) {
                            String text1 = (split[0].equals("产品名称") ? "" : split[0]);
                            tn_et_1.setText(text1);
                            String text2 = (split[1].equals("产品描述") ? "" : split[1]);
                            tn_et_2.setText(text2);
                            String text3 = (split[2].equals("http://") ? "" : split[2]);
                            tn_et_3.setText(text3);
                        } else {
                            if (split.length > 1) {
                                String text1 = (split[0].equals("产品名称") ? "" : split[0]);
                                tn_et_1.setText(text1);
                                String text2 = (split[1].equals("产品描述") ? "" : split[1]);
                                tn_et_2.setText(text2);
                            } else {
                                if (split.length > 0) {
                                    String text1 = (split[0].equals("产品名称") ? "" : split[0]);
                                    tn_et_1.setText(text1);
                                } else {
                                    //为空则不管
                                }
                            }
                        }
                    }
                }
                views.add(view_tn);
                break;
            case 6:
                //优惠券广告
                View view_yhq = layoutInflater.inflate(R.layout.adinfo_item_yhq, null);

                // Coupon type: ad_info is an amount with a one-character unit, then the
                // explanation, then the phone, e.g. '20元-x-139'. Field R.id.edit (slot 0) edits
                // the amount, slot 1 edits the phone (third part) and slot 2 edits the explanation
                // (second part), so slot order and part order differ.
                SimpleDraweeView iv_yhq = (SimpleDraweeView) view_yhq.findViewById(R.id.mp_ad_img);
                EditText yhq_et_1 = (EditText) view_yhq.findViewById(R.id.edit);
                EditText yhq_et_2 = (EditText) view_yhq.findViewById(R.id.mp_ad_edittext2);
                EditText yhq_et_3 = (EditText) view_yhq.findViewById(R.id.mp_ad_edittext3);
                final RadioButton yuan = (RadioButton) view_yhq.findViewById(R.id.yuan);
                RadioButton zhe = (RadioButton) view_yhq.findViewById(R.id.zhe);
                RadioGroup group = (RadioGroup) view_yhq.findViewById(R.id.radioGroup);
                yhq_et_1.addTextChangedListener(watcher);
                yhq_et_2.addTextChangedListener(watcher1);
                yhq_et_3.addTextChangedListener(watcher2);
                ImageView yhq_img_icon = (ImageView) view_yhq.findViewById(R.id.ad_info_img);
                TextView yhq_info_icon = (TextView) view_yhq.findViewById(R.id.ad_info_text);

                //点击切换 优惠券单位
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Switching the unit rewrites this ad's first part, found through the
                        // captured ad reference: its last character is dropped and sign is
                        // appended, so '20元-x-y' becomes '20折-x-y'. An empty first part is treated
                        // as '20元' first, and a string without a dash, or no ad_info at all,
                        // becomes '20' + sign + '--'.
                        switch (checkedId) {
                            case R.id.yuan:
                                sign = "元";

                                break;
                            case R.id.zhe:
                                sign = "折";
                        }
                        //获取当前的adinfo信息，替换单位后再放回去
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {

                            String ad_info = ad.getAd_info();
                            if (ad_info.contains("-")) {
                                String[] info = new String[]{"", "", ""};
                                String[] split = ad_info.split("-", 3);
                                if (split.length > 0) {

                                    if (split[0].equals("")) {
                                        //默认是元
                                        split[0] = "20" + "元";
                                    }
                                    // Takes the number by dropping the one-character unit, e.g.
                                    // '20元' gives '20'; a one-character first part leaves an empty
                                    // number, so the result is just the unit.
                                    String substring = split[0].substring(0, split[0].length() - 1);
                                    String explain = split.length > 1 ? split[1] : "";
                                    String phone = split.length > 2 ? split[2] : "";

                                    String amount = substring + sign;

                                    //存为广告info
                                    ad.setAd_info(amount + "-" + explain + "-" + phone);
                                }
                            } else {
                                ad.setAd_info("20" + sign + "--");//位置是0,1,2
                            }
                        } else {
                            ad.setAd_info("20" + sign + "--");//位置是0,1,2
                        }

                    }
                });

                // The amount field has no hint.
                yhq_et_1.setHint("");
                yhq_et_2.setHint("请输入联系方式");
                yhq_et_3.setHint("请输入优惠说明");
                yhq_img_icon.setImageResource(R.mipmap.guanggao_zhizuo_miaoshu);
                yhq_info_icon.setText("添加描述");

                iv_yhq.setImageURI(ad.getImg_info());
                iv_yhq.setTag(1);
                iv_yhq.setOnClickListener(onClickListener_img);
                String yhq_txt = ad.getAd_info();
                // Loading runs after the radio listener and the watchers are installed, so
                // setChecked can fire the unit rewrite and setText fires the watchers; for a
                // well-formed string both write back the same value.
                if (yhq_txt != null) {
                    if (yhq_txt.contains("-")) {
                        String[] split = yhq_txt.split("-", 3);
                        String text1 = "";//数值加单位 元或者折
                        if (split.length > 0) {
                            text1 = split[0];
                        }
                        //根据单位选定按钮
                        if (text1.contains("元")) {
                            // The unit buttons follow the first part: 元 checks yuan, 折 checks zhe,
                            // and anything else defaults to yuan.
                            zhe.setChecked(false);
                            yuan.setChecked(true);
                        } else if (text1.contains("折")) {
                            yuan.setChecked(false);
                            zhe.setChecked(true);
                        } else {
                            yuan.setChecked(true);
                        }
                        // The amount field shows the first part without its last character, e.g.
                        // '20元' shows 20; a first part of length 0 or 1 leaves the field
                        // unchanged.
                        if (text1.length() > 1) {
                            text1 = text1.substring(0, text1.length() - 1);
                            yhq_et_1.setText(text1);
                        }
                        // The second part is the explanation, shown in yhq_et_3, and the third is
                        // the phone, shown in yhq_et_2.
                        if (split.length > 2) {
                            String text2 = (split[1].equals("优惠说明") ? "" : split[1]);
                            yhq_et_3.setText(text2);
                            String text3 = (split[2].equals("电话号码") ? "" : split[2]);
                            yhq_et_2.setText(text3);
                        } else {
                            if (split.length > 1) {
                                String text2 = (split[1].equals("优惠说明") ? "" : split[1]);
                                yhq_et_3.setText(text2);
                            }
                        }
                    }
                }
                views.add(view_yhq);
                break;
        }
        // Every added page makes the pager and its controls visible again, undoing the empty state
        // left by a delete or by message what 2.
        mviewpager.setVisibility(View.VISIBLE);
        // Notifying before setCurrentItem below lets the pager count the new page before it is
        // asked to show it.
        mPagerAdapter.notifyDataSetChanged();
        ad_type_text.setVisibility(View.VISIBLE);
        ad_type_text2.setVisibility(View.VISIBLE);
        delete_img.setVisibility(View.VISIBLE);
        ts.setVisibility(View.VISIBLE);

        //添加后，指向刚添加进去的那一页
        mviewpager.setCurrentItem(views.size() - 1);
        // len is the index of the last page, or 0 when there is none; updateAdTypeName ignores 0
        // on an empty list.
        int len = views.size() > 0 ? views.size() - 1 : 0;
        updateAdTypeName(len);
    }

    /**
     * 更新当前页的控件
     *
     * @param ad 广告信息
     */
    private void updateviews(adinfo ad, final int position) {

        // Rebuilds the page for ad and stores it at the pager's current index i instead of
        // appending, then notifies the adapter so the new view is shown. Both callers pass the
        // current index as position too, so the new watchers and the replaced slot refer to the
        // same ad.
        final int i = mviewpager.getCurrentItem();
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        new View(getActivity());
        final MyTextWatcher watcher = new MyTextWatcher(0, position);//第一个输入框的监听
        final MyTextWatcher watcher1 = new MyTextWatcher(1, position);//第二个输入框的监听
        final MyTextWatcher watcher2 = new MyTextWatcher(2, position);//第三个输入框的监听
        //根据现在改变后的广告类型来加载view
        switch (ad.getAd_type()) {
            case 0:
                //通用的广告控件
                View view_ty = layoutInflater.inflate(R.layout.adinfo_item_ty, null);
                SimpleDraweeView img_picture = (SimpleDraweeView) view_ty.findViewById(R.id.ad_img);
                EditText ad_edittext = (EditText) view_ty.findViewById(R.id.ad_edittext);

                ImageView ad_info_img = (ImageView) view_ty.findViewById(R.id.ad_info_img);
                TextView ad_info_text = (TextView) view_ty.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片
                ad_info_img.setImageResource(R.mipmap.guanggao_zhizuo_lianjie);
                ad_info_text.setText("添加链接");
                // Unlike addview, the image source follows img_type: 0 reads img_info, 1 reads
                // img_path (set by takeSuccess), and any other value leaves the image unset.
                if (ad.getImg_type() == 0) {
                    img_picture.setImageURI(ad.getImg_info());
                } else if (ad.getImg_type() == 1) {
                    img_picture.setImageURI(ad.getImg_path());
                }

                img_picture.setTag(0);
                //设置点击事件
                img_picture.setOnClickListener(onClickListener_img);
                ad_edittext.setText(ad.getAd_info());
                //设置一直监听，没有销毁
                ad_edittext.addTextChangedListener(watcher2);
                // set rather than add keeps the page count unchanged and leaves the other pages'
                // views as they are.
                views.set(i, view_ty);
                break;
            case 1:
                //二维码广告
                View view_ewm = layoutInflater.inflate(R.layout.adinfo_item_ewm, null);


                SimpleDraweeView iv = (SimpleDraweeView) view_ewm.findViewById(R.id.ewm_ad_img);
                EditText ad_ewm_1 = (EditText) view_ewm.findViewById(R.id.ewm_ad_edittext1);
                EditText ad_ewm_2 = (EditText) view_ewm.findViewById(R.id.ewm_ad_edittext2);
                ad_ewm_1.addTextChangedListener(watcher);//表示监听2个输入框，一个带-，一个不带
                ad_ewm_2.addTextChangedListener(watcher1);//表示监听2个输入框，一个带-，一个不带
                ad_ewm_1.setHint("请输入二维码名称");
                ad_ewm_2.setHint("请输入功能介绍");

                // Same image-source choice as in every case of this method.
                if (ad.getImg_type() == 0) {
                    iv.setImageURI(ad.getImg_info());
                } else if (ad.getImg_type() == 1) {
                    iv.setImageURI(ad.getImg_path());
                }

                iv.setTag(1);
                iv.setOnClickListener(onClickListener_img);
                //通过分析广告信息得到值，先判是否含有-，然后再分
                String ewm_txt = ad.getAd_info();
                if (ewm_txt != null) {
                    if (ewm_txt.contains("-")) {
                        // The parsing matches addview's; a change to the ad_info format has to be
                        // made here, in addview and in MyTextWatcher alike.
                        String[] split = ewm_txt.split("-", 2);
                        if (split.length > 1) {
                            String text1 = (split[0].equals("公众号名称") ? "" : split[0]);
                            ad_ewm_1.setText(text1);
                            String text2 = (split[1].equals("公众号描述") ? "" : split[1]);
                            ad_ewm_2.setText(text2);
                        } else {
                            if (split.length > 0) {
                                String text1 = (split[0].equals("公众号名称") ? "" : split[0]);
                                ad_ewm_1.setText(text1);
                            } else {
                                //为空则不管
                            }

                        }
                    }
                }

                views.set(i, view_ewm);
                break;
            case 2:
                //电话广告
                View view_tel = layoutInflater.inflate(R.layout.adinfo_item_ty, null);
                SimpleDraweeView iv_tel = (SimpleDraweeView) view_tel.findViewById(R.id.ad_img);
                EditText tel_et = (EditText) view_tel.findViewById(R.id.ad_edittext);
                ImageView ad_info_img_tel = (ImageView) view_tel.findViewById(R.id.ad_info_img);
                TextView ad_info_text_tel = (TextView) view_tel.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片

                ad_info_img_tel.setImageResource(R.mipmap.guanggao_zhizuo_lianjie);
                ad_info_text_tel.setText("添加电话");
                tel_et.setHint("请输入您的联系电话(长按粘贴)");
                if (ad.getImg_type() == 0) {
                    iv_tel.setImageURI(ad.getImg_info());
                } else if (ad.getImg_type() == 1) {
                    iv_tel.setImageURI(ad.getImg_path());
                }
                iv_tel.setTag(0);
                iv_tel.setOnClickListener(onClickListener_img);
                tel_et.setText(ad.getAd_info());
                tel_et.addTextChangedListener(watcher2);
                views.set(i, view_tel);
                break;
            case 3:
                //qq广告
                View view_qq = layoutInflater.inflate(R.layout.adinfo_item_ty, null);
                SimpleDraweeView iv_qq = (SimpleDraweeView) view_qq.findViewById(R.id.ad_img);
                EditText qq_et = (EditText) view_qq.findViewById(R.id.ad_edittext);
                ImageView qq_info_img_qq = (ImageView) view_qq.findViewById(R.id.ad_info_img);
                TextView qq_info_text_qq = (TextView) view_qq.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片

                qq_info_img_qq.setImageResource(R.mipmap.guanggao_zhizuo_miaoshu);
                qq_info_text_qq.setText("添加QQ号");
                qq_et.setHint("请输入您的QQ号码(长按粘贴)");
                if (ad.getImg_type() == 0) {
                    iv_qq.setImageURI(ad.getImg_info());
                } else if (ad.getImg_type() == 1) {
                    iv_qq.setImageURI(ad.getImg_path());
                }
                iv_qq.setTag(0);
                iv_qq.setOnClickListener(onClickListener_img);
                qq_et.setText(ad.getAd_info());
                qq_et.addTextChangedListener(watcher2);
                views.set(i, view_qq);
                break;
            case 4:
                //mp广告
                View view_mp = layoutInflater.inflate(R.layout.adinfo_item_mp, null);
                SimpleDraweeView iv_mp = (SimpleDraweeView) view_mp.findViewById(R.id.mp_ad_img);
                EditText mp_et_1 = (EditText) view_mp.findViewById(R.id.mp_ad_edittext1);
                EditText mp_et_2 = (EditText) view_mp.findViewById(R.id.mp_ad_edittext2);
                EditText mp_et_3 = (EditText) view_mp.findViewById(R.id.mp_ad_edittext3);
                mp_et_1.addTextChangedListener(watcher);
                mp_et_2.addTextChangedListener(watcher1);
                mp_et_3.addTextChangedListener(watcher2);
                ImageView mp_info_img_mp = (ImageView) view_mp.findViewById(R.id.ad_info_img);
                TextView mp_info_text_mp = (TextView) view_mp.findViewById(R.id.ad_info_text);

                //动态变更布局参数，图片

                mp_et_1.setHint("请输入您的姓名");
                mp_et_2.setHint("请输入您的联系方式");
                mp_et_3.setHint("请输入您的地址(长按粘贴)");
                mp_info_img_mp.setImageResource(R.mipmap.guanggao_zhizuo_miaoshu);
                mp_info_text_mp.setText("添加地址");
                if (ad.getImg_type() == 0) {
                    iv_mp.setImageURI(ad.getImg_info());
                } else if (ad.getImg_type() == 1) {
                    iv_mp.setImageURI(ad.getImg_path());
                }
                iv_mp.setTag(1);
                iv_mp.setOnClickListener(onClickListener_img);
                String mp_ad_info = ad.getAd_info();
                if (mp_ad_info != null) {
                    if (mp_ad_info.contains("-")) {
                        // Same three-part card parsing as in addview, with the same placeholders
                        // shown as empty fields.
                        String[] split = mp_ad_info.split("-", 3);
                        if (split.length > 2) {
                            String text1 = (split[0].equals("姓名") ? "" : split[0]);
                            mp_et_1.setText(text1);
                            String text2 = (split[1].equals("联系电话") ? "" : split[1]);
                            mp_et_2.setText(text2);
                            String text3 = (split[2].equals("地址") ? "" : split[2]);
                            mp_et_3.setText(text3);
                        } else {
                            if (split.length > 1) {
                                String text1 = (split[0].equals("姓名") ? "" : split[0]);
                                mp_et_1.setText(text1);
                                String text2 = (split[1].equals("联系电话") ? "" : split[1]);
                                mp_et_2.setText(text2);
                            } else {
                                if (split.length > 0) {
                                    String text1 = (split[0].equals("姓名") ? "" : split[0]);
                                    mp_et_1.setText(text1);
                                } else {
                                    //为空则不管
                                }
                            }
                        }
                    }
                }
                // The rebuilt card page replaces the current slot; its watchers rewrite ad_info
                // from the restored fields.
                views.set(i, view_mp);
                break;
            case 5:
                //图文广告
                View view_tn = layoutInflater.inflate(R.layout.adinfo_item_mp, null);
                SimpleDraweeView iv_tn = (SimpleDraweeView) view_tn.findViewById(R.id.mp_ad_img);
                EditText tn_et_1 = (EditText) view_tn.findViewById(R.id.mp_ad_edittext1);
                EditText tn_et_2 = (EditText) view_tn.findViewById(R.id.mp_ad_edittext2);
                EditText tn_et_3 = (EditText) view_tn.findViewById(R.id.mp_ad_edittext3);
                ImageView tn_info_img_tn = (ImageView) view_tn.findViewById(R.id.ad_info_img);
                TextView tn_info_text_tn = (TextView) view_tn.findViewById(R.id.ad_info_text);
                tn_et_1.addTextChangedListener(watcher);
                tn_et_2.addTextChangedListener(watcher1);
                tn_et_3.addTextChangedListener(watcher2);
                //动态变更布局参数，图片

                tn_et_1.setHint("请输入广告描述语");
                tn_et_2.setHint("请输入产品或服务名称");
                tn_et_3.setHint("请输入网址");
                tn_info_img_tn.setImageResource(R.mipmap.guanggao_zhizuo_lianjie);
                tn_info_text_tn.setText("添加链接");
                if (ad.getImg_type() == 0) {
                    iv_tn.setImageURI(ad.getImg_info());
                } else if (ad.getImg_type() == 1) {
                    iv_tn.setImageURI(ad.getImg_path());
                }
                iv_tn.setTag(1);
                iv_tn.setOnClickListener(onClickListener_img);
                String tn_ad_info = ad.getAd_info();
                if (tn_ad_info != null) {
                    if (tn_ad_info.contains("-")) {
                        // Same three-part image-text parsing as in addview.
                        String[] split = tn_ad_info.split("-", 3);
                        if (split.length > 2) {
                            String text1 = (split[0].equals("产品名称") ? "" : split[0]);
                            tn_et_1.setText(text1);
                            String text2 = (split[1].equals("产品描述") ? "" : split[1]);
                            tn_et_2.setText(text2);
                            String text3 = (split[2].equals("http://") ? "" : split[2]);
                            tn_et_3.setText(text3);
                        } else {
                            if (split.length > 1) {
                                String text1 = (split[0].equals("产品名称") ? "" : split[0]);
                                tn_et_1.setText(text1);
                                String text2 = (split[1].equals("产品描述") ? "" : split[1]);
                                tn_et_2.setText(text2);
                            } else {
                                if (split.length > 0) {
                                    String text1 = (split[0].equals("产品名称") ? "" : split[0]);
                                    tn_et_1.setText(text1);
                                } else {
                                    //为空则不管
                                }
                            }

                        }
                    }
                }
                views.set(i, view_tn);

                break;
            case 6:
                //优惠券广告
                View view_yhq = layoutInflater.inflate(R.layout.adinfo_item_yhq, null);
                SimpleDraweeView iv_yhq = (SimpleDraweeView) view_yhq.findViewById(R.id.mp_ad_img);
                EditText yhq_et_1 = (EditText) view_yhq.findViewById(R.id.edit);
                EditText yhq_et_2 = (EditText) view_yhq.findViewById(R.id.mp_ad_edittext2);
                EditText yhq_et_3 = (EditText) view_yhq.findViewById(R.id.mp_ad_edittext3);
                RadioButton yuan = (RadioButton) view_yhq.findViewById(R.id.yuan);
                RadioButton zhe = (RadioButton) view_yhq.findViewById(R.id.zhe);
                RadioGroup group = (RadioGroup) view_yhq.findViewById(R.id.radioGroup);
                yhq_et_1.addTextChangedListener(watcher);
                yhq_et_2.addTextChangedListener(watcher1);
                yhq_et_3.addTextChangedListener(watcher2);
                ImageView yhq_img_icon = (ImageView) view_yhq.findViewById(R.id.ad_info_img);
                TextView yhq_info_icon = (TextView) view_yhq.findViewById(R.id.ad_info_text);

                //点击切换 优惠券单位
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    // j is captured when the listener is built, so it is the page that was current
                    // while updateviews ran.
                    int j = mviewpager.getCurrentItem();

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.yuan:
                                sign = "元";

                                break;
                            case R.id.zhe:
                                sign = "折";
                        }
                        //获取当前的adinfo信息，替换单位后再放回去
                        if (mList.get(j).getAd_info() != null && !"".equals(mList.get(j).getAd_info())) {
                            String ad_info = mList.get(j).getAd_info();
                            if (ad_info.contains("-")) {
                                String[] info = new String[]{"", "", ""};
                                String[] split = ad_info.split("-", 3);
                                if (split.length > 0) {

                                    if (split[0].equals("")) {
                                        //默认是元
                                        split[0] = "20" + "元";
                                    }
                                    // Same unit swap as in addview: '20折-x-y' with yuan checked
                                    // becomes '20元-x-y'.
                                    String substring = split[0].substring(0, split[0].length() - 1);
                                    String explain = split.length > 1 ? split[1] : "";
                                    String phone = split.length > 2 ? split[2] : "";

                                    String amount = substring + sign;

                                    //存为广告info
                                    mList.get(j).setAd_info(amount + "-" + explain + "-" + phone);
                                }
                            } else {
                                // Without a dash the string is reset to 20 plus the chosen unit,
                                // followed by two empty parts.
                                mList.get(j).setAd_info("20" + sign + "--");//位置是0,1,2
                            }
                        } else {
                            mList.get(j).setAd_info("20" + sign + "--");//位置是0,1,2
                        }

                    }
                });

                yhq_et_1.setHint("");
                yhq_et_2.setHint("请输入联系方式");
                yhq_et_3.setHint("请输入优惠说明");
                yhq_img_icon.setImageResource(R.mipmap.guanggao_zhizuo_miaoshu);
                yhq_info_icon.setText("添加描述");

                if (ad.getImg_type() == 0) {
                    iv_yhq.setImageURI(ad.getImg_info());
                } else if (ad.getImg_type() == 1) {
                    iv_yhq.setImageURI(ad.getImg_path());
                }
                iv_yhq.setTag(1);
                iv_yhq.setOnClickListener(onClickListener_img);
                String yhq_ad_info = ad.getAd_info();
                if (yhq_ad_info != null) {
                    if (yhq_ad_info.contains("-")) {
                        // Same coupon parsing as in addview, so loading can fire the unit rewrite
                        // and the watchers in the same way.
                        String[] split = yhq_ad_info.split("-", 3);
                        String text11 = "";//数值加单位 元或者折
                        if (split.length > 0) {
                            text11 = split[0];
                        }
                        //根据单位选定按钮
                        if (text11.contains("元")) {
                            zhe.setChecked(false);
                            yuan.setChecked(true);
                        } else if (text11.contains("折")) {
                            yuan.setChecked(false);
                            zhe.setChecked(true);
                        } else {
                            yuan.setChecked(true);
                        }
                        if (text11.length() > 1) {
                            text11 = text11.substring(0, text11.length() - 1);
                            yhq_et_1.setText(text11);
                        }
                        if (split.length > 2) {
                            String text2 = (split[1].equals("优惠说明") ? "" : split[1]);
                            yhq_et_3.setText(text2);
                            String text3 = (split[2].equals("电话号码") ? "" : split[2]);
                            yhq_et_2.setText(text3);
                        } else {
                            if (split.length > 1) {
                                String text2 = (split[1].equals("优惠说明") ? "" : split[1]);
                                yhq_et_3.setText(text2);
                            }
                        }
                    }
                }
                // The coupon page replaces the current slot, with its unit buttons already set
                // from the saved string.
                views.set(i, view_yhq);
                break;
        }

        // Because of POSITION_NONE, this reattaches every page, the replaced one included.
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 输入框的监听，place区分是广告中的第几个输入框，position是广告在集合中的位置
     */
    class MyTextWatcher implements TextWatcher {
        /**
         * Index in mList of the ad this watcher writes to; it is fixed at construction and does
         * not follow later shifts of the list.
         */
        private int position;
        /**
         * Field slot 0, 1 or 2 within the page; together with the ad type it selects which part of
         * ad_info is replaced.
         */
        private int place;//标记传进来的参数的区别

        /**
         * place outside 0 to 2 makes afterTextChanged change nothing.
         */
        public MyTextWatcher(int place, int position) {
            this.place = place;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            Log.d("TAG", "beforeTextChanged--------------->");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("TAG", "onTextChanged--------------->");

        }

        @Override
        public void afterTextChanged(Editable s) {

            // An emptied field still reaches the code below, where blank input is replaced by the
            // part's placeholder text, so ad_info keeps all its parts.
            if (s == null || "".equals(s)) {
                return;
            }
            Log.d("输入监听", "" + position);
            //位置超出集合时不处理
            if (position >= mList.size()) {
                return;
            }
            // The ad is changed in place. mList is the same list as AdMakeActivity.topAds, so the
            // activity sees the edit without any copy step.
            adinfo ad = mList.get(position);//直接修改集合中的对象
            // Slot 0 replaces the first part and rebuilds the whole string, keeping the old later
            // parts or filling placeholders, e.g. type 4 with ad_info null and input 'Li' gives
            // 'Li-联系电话-地址'.
            if (place == 0) {
                //广告信息用-隔开各项，用户没有输入的项用默认文字占位
                switch (ad.getAd_type()) {
                    case 1:
                        //判断ad_info是否包含-
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            if (ad.getAd_info().contains("-")) {
                                // Limit 2 matches the two-part QR format: 'N-old' with input 'M'
                                // gives 'M-old'.
                                String[] split = ad.getAd_info().split("-", 2);
                                ad.setAd_info(
                                        (s.toString().equals("") ? "公众号名称" : s.toString())
                                                + "-" +
                                                (split.length > 1 ? split[1] : "公众号描述")
                                );

                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        (s.toString().equals("") ? "公众号名称" : s.toString()) + "-公众号描述"
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    (s.toString().equals("") ? "公众号名称" : s.toString()) + "-公众号描述"
                            );
                        }
                        break;
                    case 4:
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            if (ad.getAd_info().contains("-")) {
                                // Example: 'A-138-Road' with input 'B' gives 'B-138-Road'; a saved
                                // string without a dash is dropped and replaced by the input plus
                                // placeholders.
                                String[] split = ad.getAd_info().split("-", 3);
                                ad.setAd_info(
                                        (s.toString().equals("") ? "姓名" : s.toString())
                                                + "-" +
                                                (split.length > 1 ? split[1] : "联系电话")
                                                + "-" +
                                                (split.length > 2 ? split[2] : "地址")
                                );

                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        (s.toString().equals("") ? "姓名" : s.toString()) + "-联系电话-地址"
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    (s.toString().equals("") ? "姓名" : s.toString()) + "-联系电话-地址"
                            );
                        }
                        break;
                    case 5:
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            if (ad.getAd_info().contains("-")) {
                                String[] split = ad.getAd_info().split("-", 3);
                                ad.setAd_info(
                                        (s.toString().equals("") ? "产品名称" : s.toString())
                                                + "-" +
                                                (split.length > 1 ? split[1] : "产品描述")
                                                + "-" +
                                                (split.length > 2 ? split[2] : "http://")
                                );

                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        (s.toString().equals("") ? "产品名称" : s.toString()) + "-产品描述-http://"
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    (s.toString().equals("") ? "产品名称" : s.toString()) + "-产品描述-http://"
                            );
                        }
                        break;
                    case 6:
                        // Coupon amount: the typed number replaces the first part, the unit is
                        // taken from the old first part, and blank input falls back to the number
                        // 20.
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            //判断单位
                            String danwei = ad.getAd_info();
                            if (danwei.contains("-")) {
                                String[] split = danwei.split("-", 3);
                                //判断是元还是折来分类处理
                                String substring = "";

                                // The coupon's first field is the amount plus a one-character
                                // unit, 元 or 折, e.g. "20元-优惠说明-电话号码". The unit is chosen by
                                // searching the first field for 元, so a 元 in the description
                                // does not change it.
                                if (split[0].contains("元")) {
                                    substring = s.toString().equals("") ? "20" : s.toString();
                                    substring += "元";
                                } else {
                                    // A first part without 元, including one with neither unit,
                                    // gets 折: old '20折-x-y' with input '35' gives '35折-x-y'.
                                    substring = s.toString().equals("") ? "20" : s.toString();
                                    substring += "折";
                                }

                                //存为广告info
                                ad.setAd_info(
                                        substring + "-"
                                                + (split.length > 1 ? split[1] : "优惠说明")
                                                + "-"
                                                + (split.length > 2 ? split[2] : "电话号码"));
                            } else {
                                // Without a dash the whole old string is searched for 元, and the
                                // other two parts restart as placeholders.
                                danwei = danwei.contains("元") ? "元" : "折";
                                String substring = s.toString().equals("") ? "20" : s.toString();
                                substring = substring + danwei;
                                //存为广告info
                                ad.setAd_info(substring + "-优惠说明" + "-电话号码");//位置是0,1,2
                            }
                        } else {
                            // With no saved info the unit defaults to 元: input '50' gives
                            // '50元-优惠说明-电话号码'.
                            String substring = s.toString().equals("") ? "20" : s.toString();
                            substring += "元";
                            //存为广告info
                            ad.setAd_info(substring + "-优惠说明" + "-电话号码");
                        }
                        break;
                }
            } else if (place == 1) {
                // Slot 1 replaces the second part for types 1, 4 and 5, but the third (phone) part
                // for type 6, matching the field order of the coupon layout.
                switch (ad.getAd_type()) {
                    case 1:
                        //判断ad_info是否包含-
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            if (ad.getAd_info().contains("-")) {
                                // Example: 'N-old' with input 'new' gives 'N-new'; the name part
                                // is kept as saved.
                                String[] split = ad.getAd_info().split("-", 2);
                                ad.setAd_info(
                                        (split.length > 0 ? split[0] : "公众号名称")
                                                + "-" +
                                                (s.toString().equals("") ? "公众号描述" : s.toString())

                                );

                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        "公众号名称-" + (s.toString().equals("") ? "公众号描述" : s.toString())
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    "公众号名称-" + (s.toString().equals("") ? "公众号描述" : s.toString())
                            );
                        }
                        break;
                    case 4:
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            if (ad.getAd_info().contains("-")) {
                                // Example: 'A-old-Road' with input '139' gives 'A-139-Road'.
                                String[] split = ad.getAd_info().split("-", 3);
                                ad.setAd_info(
                                        (split.length > 0 ? split[0] : "姓名")
                                                + "-" +
                                                (s.toString().equals("") ? "联系电话" : s.toString())
                                                + "-" +
                                                (split.length > 2 ? split[2] : "地址")
                                );

                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        "姓名-" + (s.toString().equals("") ? "联系电话" : s.toString()) + "-地址"
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    "姓名-" + (s.toString().equals("") ? "联系电话" : s.toString()) + "-地址"
                            );
                        }
                        break;
                    case 5:

                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            if (ad.getAd_info().contains("-")) {
                                String[] split = ad.getAd_info().split("-", 3);
                                ad.setAd_info(
                                        (split.length > 0 ? split[0] : "产品名称")
                                                + "-" +
                                                (s.toString().equals("") ? "产品描述" : s.toString())
                                                + "-" +
                                                (split.length > 2 ? split[2] : "http://")
                                );

                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        "产品名称-" + (s.toString().equals("") ? "产品描述" : s.toString()) + "-http://"
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    "产品名称-" + (s.toString().equals("") ? "产品描述" : s.toString()) + "-http://"
                            );
                        }
                        break;
                    case 6:
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            String danwei = ad.getAd_info();
                            if (danwei.contains("-")) {
                                String[] split = danwei.split("-", 3);
                                String substring = "";
                                // The first part keeps its amount and unit, and only the phone
                                // part is replaced: '20元-x-old' with input '139' gives
                                // '20元-x-139'.
                                substring = split.length > 0 ? split[0] : "20元";
                                //存为广告info
                                ad.setAd_info(
                                        substring + "-"
                                                + (split.length > 1 ? split[1] : "优惠说明")
                                                + "-"
                                                + (s.toString().equals("") ? "电话号码" : s.toString())
                                );
                            } else {
                                // Without a dash the old string is discarded and the amount resets
                                // to 20元.
                                String substring = "20元";
                                substring += "-优惠说明";
                                substring += "-" + (s.toString().equals("") ? "电话号码" : s.toString());
                                //存为广告info
                                ad.setAd_info(substring);//位置是0,1,2
                            }
                        } else {
                            String substring = "20元";
                            substring += "-优惠说明";
                            substring += "-" + (s.toString().equals("") ? "电话号码" : s.toString());
                            //存为广告info
                            ad.setAd_info(substring);//位置是0,1,2
                        }

                        break;
                }
            } else if (place == 2) {
                // Slot 2 is the only slot for types 0, 2 and 3, whose ad_info is the raw field
                // text with no parts; for types 4 and 5 it is the third part, and for type 6 the
                // second (explanation).
                switch (ad.getAd_type()) {
                    case 0:
                        // Stored exactly as typed, an empty string included; these types use no
                        // placeholder.
                        ad.setAd_info(s.toString());
                        break;
                    case 2:
                        ad.setAd_info(s.toString());
                        break;
                    case 3:
                        ad.setAd_info(s.toString());
                        break;
                    case 4:
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            if (ad.getAd_info().contains("-")) {
                                // Example: 'A-138-old' with input 'Road 5' gives 'A-138-Road 5'.
                                String[] split = ad.getAd_info().split("-", 3);
                                ad.setAd_info(
                                        (split.length > 0 ? split[0] : "姓名")
                                                + "-" +
                                                (split.length > 1 ? split[1] : "联系电话")
                                                + "-" +
                                                (s.toString().equals("") ? "地址" : s.toString())
                                );

                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        "姓名-联系电话-" + (s.toString().equals("") ? "地址" : s.toString())
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    "姓名-联系电话-" + (s.toString().equals("") ? "地址" : s.toString())
                            );
                        }
                        break;
                    case 5:
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            if (ad.getAd_info().contains("-")) {
                                String[] split = ad.getAd_info().split("-", 3);
                                ad.setAd_info(
                                        (split.length > 0 ? split[0] : "产品名称")
                                                + "-" +
                                                (split.length > 1 ? split[1] : "产品描述")
                                                + "-" +
                                                (s.toString().equals("") ? "http://" : s.toString())
                                );

                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        "产品名称-产品描述-" + (s.toString().equals("") ? "http://" : s.toString())
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    "产品名称-产品描述-" + (s.toString().equals("") ? "http://" : s.toString())
                            );
                        }
                        break;
                    case 6:
                        if (ad.getAd_info() != null && !"".equals(ad.getAd_info())) {
                            String danwei = ad.getAd_info();
                            if (danwei.contains("-")) {
                                String[] split = danwei.split("-", 3);

                                // The coupon explanation goes in the middle part: '20元-old-139'
                                // with input 'x' gives '20元-x-139'.
                                String text3 = s.toString().equals("") ? "优惠说明" : s.toString();
                                //存为广告info
                                ad.setAd_info(
                                        (split.length > 0 ? split[0] : "20元")
                                                + "-"
                                                + text3
                                                + "-"
                                                + (split.length > 2 ? split[2] : "电话号码")
                                );
                            } else {
                                //不含-，说明是空数据第一编辑，手动告诉他是-占位
                                ad.setAd_info(
                                        "20元-" + (s.toString().equals("") ? "优惠说明" : s.toString()) + "-电话号码"
                                );
                            }
                        } else {
                            //第一编辑，或者空数据，直接赋值
                            ad.setAd_info(
                                    "20元-" + (s.toString().equals("") ? "优惠说明" : s.toString()) + "-电话号码"
                            );
                        }

                        break;
                }
            }
        }
    }

    /**
     * 拍照，没有相机权限时先申请权限
     */

    public static void Pz() {
        // Without the camera permission this only asks for it with request code 0 and returns
        // without capturing. mActivity and takephoto must already be set.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 0);
        } else {
            pz2();
        }

    }

    /**
     * Starts a camera capture with crop into a new tempFile and turns on compression for the
     * result, which arrives in takeSuccess.
     */
    public static void pz2() {
        newfile();//每次调用都生成唯一文件
        //拍照并裁剪
        takephoto.onPickFromCaptureWithCrop(Uri.fromFile(tempFile), getCropOptions());
        //设置压缩
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(10 * 8 * 1024)
                .setMaxPixel(200)
                .enableReserveRaw(true)//保留原图
                .create();
        // Max size 10 * 8 * 1024 = 81920 and max pixel 200 go with the 200 by 200 crop output from
        // getCropOptions.
        takephoto.onEnableCompress(compressConfig, true);
    }

    /**
     * 从相册选取图片，没有相机权限时先申请权限
     */

    public static void Xc() {

        // Same permission gate as Pz, with request code 2; without the permission nothing is
        // picked on this call.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            Xc2();
        }
    }

    private static void newfile() {
        // Makes a new File at the external storage root with a fresh name from getPhotoFileName
        // and replaces tempFile, so only the latest target is kept.
        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    }

    private static void Xc2() {
        // The gallery pick uses the same crop target, crop options and compression as pz2, and its
        // result also arrives in takeSuccess.
        newfile();
        takephoto.onPickFromGalleryWithCrop(Uri.fromFile(tempFile), getCropOptions());
        //设置压缩
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(10 * 8 * 1024)
                .setMaxPixel(200)
                .enableReserveRaw(true)//保留原图
                .create();
        takephoto.onEnableCompress(compressConfig, true);
    }

    /**
     * 裁剪参数
     *
     * @return
     */
    private static CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Square 1:1 crop producing a 200 by 200 pixel image.
        builder.setAspectX(1).setAspectY(1).setOutputX(200).setOutputY(200);
        builder.setWithOwnCrop(true);//开启自带裁切
        return builder.create();
    }


    /**
     * 拍照或选图裁剪成功的回调，把压缩后的路径设为当前广告的图片
     */
    @Override
    public void takeSuccess(TResult result) {

        super.takeSuccess(result);
        // The image goes to the ad on the page shown when the result arrives, not to the page
        // where the capture began.
        int position = mviewpager.getCurrentItem();
        String imagePath = result.getImage().getCompressPath();//获取压缩路径
        String uri = imagePath;
        Log.e("***裁剪后的uri", uri);
        if (imagePath.startsWith("file://")) {
            BitmapFactory.decodeFile(Uri.parse(imagePath).toString());
            mList.get(position).setImg_path(imagePath);
            mList.get(position).setImg_info(imagePath);
        } else {
            BitmapFactory.decodeFile("file://" + imagePath);
            mList.get(position).setImg_path("file://" + imagePath);
            mList.get(position).setImg_info("file://" + imagePath);
        }
        // img_type 1 makes updateviews load img_path for this page.
        mList.get(position).setImg_type(1);
        updateviews(mList.get(position), position);
    }


    //生成一个独一无二的名字
    private static String getPhotoFileName() {
        // The name is a random number from 0 to 9999, then the current time as yyyyMMdd_HHmmss,
        // then 'img.jpg'.
        Random random = new Random();
        int i = random.nextInt(10000);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return i + format.format(date) + "img.jpg";
    }

    /**
     * 图片选择页面返回后，更新当前广告的图片和图片类型
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is applied to the current page's ad; index from the result is only used to
        // check that the list is long enough.
        int position = mviewpager.getCurrentItem();
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // imgtype defaults to 0, which makes updateviews read img_info; both image
                    // fields get the same url here, so either source shows it.
                    int index = data.getIntExtra("index", 0);
                    String url = data.getStringExtra("url");
                    int imgtype = data.getIntExtra("imgtype", 0);//默认
                    // Returns without changes when the list is empty or index is past its end.
                    if (mList.size() == 0 || mList.size() <= index) {
                        return;
                    }

                    mList.get(position).setImg_info(url);
                    mList.get(position).setImg_path(url);
                    mList.get(position).setImg_type(imgtype);
                    updateviews(mList.get(position), position);
                }

        }
    }
}
