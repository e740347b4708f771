/*
 * Lets the user pick an image for a caller and hands it back through setResult(1) with the extras
 * imgtype (0 for a server template, 1 for a local photo), url and the caller's index. With adtype
 * 0 it shows a category strip: categories come from the local database or, when that is empty,
 * from the server; they are stored and then reread, and each category's templates are fetched page
 * by page. With any other adtype it pages templates by ad type instead. Every network callback
 * posts to mUIHandler (what 1, 2 or 3), so list and adapter updates run on the main thread. Camera
 * and gallery picks go through TakePhoto with a 4:1 crop and return from takeSuccess. The fields
 * list, imglist, index1, Tid and clickTemp are shared by the click handlers, the refresh callbacks
 * and the handler.
 */
package com.example.administrator.yituiguang.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.adapter.AdimgAdapter;
import com.example.administrator.yituiguang.adapter.imgtypeAdapter;
import com.example.administrator.yituiguang.entity.AdClass;
import com.example.administrator.yituiguang.entity.AdTemplateInfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.widget.PullToRefreshView;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

public class ImgSelectActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	/**
	 * Each request appends an endpoint name to this base: findadclass, findadtemplateinfo or
	 * findadtemplateinfotype.
	 */
	private static final String BASE_URL = "http://api.example/EpromotionApi/";

	private ListView imglistview;// 选择模板列表

	private LinearLayout button2;// 从相册选择

	private LinearLayout button1;// 拍照

	private LinearLayout button3;// 自定义图片

	private List<AdClass> list = new ArrayList<AdClass>();

	private GridView imgtype;// 上方的图片类型选择表

	private LinearLayout typegrid;// 下方展开的图片类型选择表

	private HorizontalScrollView hsroll;

	private ImageView down_img;// 下拉符号

	private GridView grid2;// 下拉界面图片类型表

	private RelativeLayout adtype_layout;// 选择表所在的布局
	/**
	 * 用于控制上方图片类型表的滚动 :A : 上次查看的模块 B: 新选择的模块
	 */
	private int A = 0;
	private int B = 0;

	AdimgAdapter adimgAdapter;
	private imgtypeAdapter imgtypeAdapter;// 选择图片类型的adapter

	/**
	 * When this is 0 the page is in category mode and the strip is visible. Any other value is
	 * sent as the type parameter, and the strip is hidden.
	 */
	private int adtype;// 本页面由哪个调用

	private boolean isdown = true;// 控制上方弹出框的状态

	/**
	 * Never changed here; it is copied unchanged into every result intent so the caller can tell
	 * which slot the image belongs to.
	 */
	private int index;// 用于标记本activity是由哪一个图片的选择引用的
	private PullToRefreshView pull_goods_list;
	/**
	 * Highlighted column, shared with imgtypeAdapter.clickTemp. Both click handlers set the two
	 * values together so the strip and the panel show the same selection.
	 */
	public int clickTemp;

	private ImageView leftimg;

	private GoogleApiClient client;

	Uri path = null;
	/**
	 * This is the JSON form JsonUtil produces for the word error. The handler treats it, the raw
	 * "error" string and the empty string all as a failed request.
	 */
	String ERROR = JsonUtil.ObjToJson("error");

	private String Tid;

	// ================拍照相关样式调整==========================
	TakePhoto takephoto;
	Bitmap photo;
	/**
	 * Used by both the camera and the gallery path. Its 720x180 output keeps the same 4:1 ratio as
	 * the aspect values.
	 */
	CropOptions cropOptions = new CropOptions.Builder().setAspectX(4)
			.setAspectY(1).setOutputX(720).setOutputY(180).setWithOwnCrop(false)
			.create();
	 private TextView pagername;
	/**
	 * Set only in LoadData when categories exist; until then it stays 0, so moveToRight scrolls by
	 * nothing.
	 */
	int itemWidth;//每个item项的宽度，单位是pix
	/**
	 * Renders the horizontal category strip from list. Each row's text is theme2 when its position
	 * equals clickTemp and black otherwise, so a notifyDataSetChanged call is needed after
	 * clickTemp changes.
	 */
	public BaseAdapter mAdapter = new BaseAdapter() {

		@Override
		public int getCount() {

			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			CustomViewHolder mHolder = null;
			View v = convertView;

			// A recycled view already carries its holder in its tag, so only a fresh view is
			// inflated and has its TextView looked up.
			if (v == null) {
				mHolder = new CustomViewHolder();
				v = LayoutInflater.from(ImgSelectActivity.this).inflate(
						R.layout.imgtype_item, null);
				mHolder.txtName = (TextView) v.findViewById(R.id.text);

				v.setTag(mHolder);
			} else {
				mHolder = (CustomViewHolder) v.getTag();

			}
			mHolder.txtName.setText(list.get(position).getC_name());

			// 如果单前position == clickTemp 状态则改变颜色

			if (clickTemp == position) {
				mHolder.txtName.setTextColor(ContextCompat.getColor(ImgSelectActivity.this, R.color.theme2));

			} else {
				mHolder.txtName.setTextColor(ContextCompat.getColor(ImgSelectActivity.this, R.color.black));

			}

			return v;

		}

		class CustomViewHolder {
			public TextView txtName;
		}
	};

	/**
	 * Page number sent as the index parameter. Header refresh and any category change reset it to
	 * 1, and footer refresh increments it; the handler uses 1 to mean replace the list and
	 * anything higher to mean append.
	 */
	private int index1 = 1;

	/**
	 * The initial name is built during construction; Pz and Xc delete this file and pick a new
	 * name before every capture.
	 */
	File tempFile = new File(Environment.getExternalStorageDirectory(),
			getPhotoFileName());
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_img_select);
		SkinManager.getInstance().register(this);
		takephoto = getTakePhoto();

		TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

		TakePhotoOptions photoOptions = builder.create();
		photoOptions.setCorrectImage(true);
		takephoto.setTakePhotoOptions(photoOptions);

		// Both extras are read before InitView, because InitView uses adtype to choose whether the
		// strip is shown.
		adtype = this.getIntent().getIntExtra("adtype", 0);
		index = this.getIntent().getIntExtra("index", 0);

		// The storage permission request does not block: loading continues at once, and its result
		// (request code 1) falls into the default branch of onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0权限动态申请

			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };// 定义需要申请的权限
				requestPermissions(permissions, 1);

			}
		}
		themes();
		InitView();

		if (adtype == 0) {
			LoadData();

		} else {
			findcdimgfortype(adtype);

		}

		// This must follow InitView, since the listeners are attached to the views found there.
		SetOncilck();

		client = new GoogleApiClient.Builder(this)
				.addApi(AppIndex.API).build();
	}

	public void InitView() {
		super.InitView();

		imgtype = (GridView) this.findViewById(R.id.imgtype);

		grid2 = (GridView) this.findViewById(R.id.grid2);
		pagername = (TextView) this.findViewById(R.id.pagername);

		leftimg = (ImageView) this.findViewById(R.id.leftimg);

		down_img = (ImageView) this.findViewById(R.id.down_img);

		typegrid = (LinearLayout) this.findViewById(R.id.typegrid);

		adtype_layout = (RelativeLayout) this.findViewById(R.id.adtype_layout);

		imglistview = (ListView) this.findViewById(R.id.imglistview);

		button3 = (LinearLayout) this.findViewById(R.id.button3);
		button1 = (LinearLayout) this.findViewById(R.id.button1);
		button2 = (LinearLayout) this.findViewById(R.id.button2);

		hsroll = (HorizontalScrollView) this.findViewById(R.id.hsroll);

		pull_goods_list = (PullToRefreshView) this
				.findViewById(R.id.pull_goods_list);
		pull_goods_list.setOnHeaderRefreshListener(this);
		pull_goods_list.setOnFooterRefreshListener(this);

		pagername.setText("选择图片");
		leftimg.setImageResource(R.mipmap.gobreak);
			// The category strip and its drop-down are only meaningful in category mode, so the
			// whole layout is removed for ad-type pages.
			if (adtype == 0) {
			adtype_layout.setVisibility(View.VISIBLE);
	
		}else {
				adtype_layout.setVisibility(View.GONE);
		}

	}

	/**
	 * Reads categories from Daoutil. When some exist it lays out the strip, wires both pickers and
	 * loads the first page with an empty category id. Otherwise it fetches them, and the handler
	 * calls this method again after storing the result.
	 */
	@Override
	public void LoadData() {
		super.LoadData();

		// 先查询数据库里面有没有 如果有就不用访问网络了
		list = Daoutil.getadClassManager().QueryAll(AdClass.class);

		if (list != null && list.size() > 0) {
			int columnsize= list.size();
			DisplayMetrics dm = new DisplayMetrics();
			      getWindowManager().getDefaultDisplay().getMetrics(dm);
			      float density = dm.density;
			      // Example: at density 2 with 6 categories, each column is 180 px and the grid is
			      // 6 × 188 = 1128 px wide, so the grid overflows and scrolls inside hsroll.
			      itemWidth =(int) (90 * density);
			          //为GridView设置宽度
			          int gridViewWidth =(int) ((columnsize * (94 * density)));
			          LayoutParams params = new LayoutParams(gridViewWidth, LayoutParams.MATCH_PARENT);
			          imgtype.setLayoutParams(params);
			          imgtype.setColumnWidth(itemWidth);//设置每个item的宽度
			          imgtype.setHorizontalSpacing(5);//每个item的间距
			          imgtype.setStretchMode(GridView.NO_STRETCH);//设置不进行拉伸
			    // The column count equals the category count, which keeps all categories in one
			    // row.
			    imgtype.setNumColumns(list.size());// 重新设置列数
			
			imgtype.setAdapter(mAdapter);
			// A tap on the strip needs no scroll because the tapped column is already in view, so
			// only A is updated to that position. imgtypeAdapter is assigned further down, but the
			// listener only fires after this method has returned.
			imgtype.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					clickTemp = position;

					mAdapter.notifyDataSetChanged();
					imgtypeAdapter.clickTemp = position;

					imgtypeAdapter.notifyDataSetChanged();
					A = position;
					Tid = list.get(position).getId();
					index1 = 1;
					findcdimg();

				}
			});

			// 展开面板
			imgtypeAdapter = new imgtypeAdapter(ImgSelectActivity.this, list);
			grid2.setAdapter(imgtypeAdapter);
			// B must be set before moveToRight and A only after it, so the scroll distance is
			// measured from the previous column.
			grid2.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					clickTemp = position;
					imgtypeAdapter.clickTemp = position;
					B = position;

					moveToRight();

					A = position;

					// 下标转动并更新展开布局
					mAdapter.notifyDataSetChanged();

					imgtypeAdapter.notifyDataSetChanged();

					// 本布局消失
					typegrid.setVisibility(View.GONE);
					// Collapsing here bypasses the animation listener, so isdown and the arrow
					// icon are reset by hand; otherwise the next arrow tap would try to collapse
					// an already hidden panel.
					isdown = true;
					down_img.setImageResource(R.mipmap.down);
					// 更新页面内容
					Tid = list.get(position).getId();
					index1 = 1;
					findcdimg();
				}
			});
			// clickTemp starts at 0, so the first column is highlighted for this request with an
			// empty c_id.
			Tid = "";
			findcdimg();
		} else {
			findcdclass();
		}

	}

	protected void moveToRight() {

		// Example: with A = 2, B = 5 and itemWidth 180, the strip scrolls 540 px right; choosing a
		// column to the left gives a negative value and scrolls left.
		int scrollX = (B - A) * itemWidth;

		hsroll.smoothScrollBy(scrollX, 0);
	}

	/* ========================获取图片分类=========================== */
	private void findcdclass() {
		loadingDialog.show();
		String classurl = BASE_URL + "findadclass";
		OkGo.post(classurl)
		
				.execute(new StringCallback() {

					@Override
					public void onSuccess(String data, Call call, Response response) {

						
						Log.d("*****获取图片分类***", data.toString());

						Message msg = mUIHandler.obtainMessage(1);
						msg.obj = data;
						msg.sendToTarget();
					}

					@Override
					public void onError(Call call, Response response,
							Exception e) {

						super.onError(call, response, e);
						Message msg = mUIHandler.obtainMessage(1);
						msg.obj = "error";
						msg.sendToTarget();
					}

				});

	}

	/**
	 * Created with the no-argument constructor while the activity is constructed on the main
	 * thread, so messages sent from OkGo callbacks are handled on that thread.
	 */
	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			switch (msg.what) {
			case 1:

				if (msg.obj != null) {

					String str = (String) msg.obj;

					if (!"".equals(str) && !ERROR.equals(str)
							&& !"error".equals(str)) {

						list = (List<AdClass>) JsonUtil.JsonToObj(str,
								new TypeToken<List<AdClass>>() {
								}.getType());

						// 往list里面添加一个全部

						AdClass ac = new AdClass("全部", "");

						// A leading entry named 全部 with an empty id is added before saving.
						// LoadData then rereads the database instead of using this list.
						list.add(0, ac);

						// 存储到数据库

						Daoutil.getadClassManager().insertMultObject(list);

						LoadData();
					} else {

						ToastShow("现在有点忙，过会儿再试试");
					}
				}

				loadingDialog.dismiss();
				break;
			case 2:

				if (msg.obj != null) {

					String str = (String) msg.obj;

					if (!"".equals(str) && !ERROR.equals(str)
							&& !"error".equals(str)) {

						// The server answers an empty page with "[]"; this is told apart from a
						// failure so the user sees a "no more" message instead of the busy
						// message.
						if (!"[]".equals(str)) {// 如果str不等于空值 则返回
							
							 // The first page replaces imglist and rebuilds the adapter through
							 // loadimg. Later pages are added to the existing list and only notify
							 // the adapter.
							 if (index1 == 1) {

								imglist = (List<AdTemplateInfo>) JsonUtil.JsonToObj(str,
										new TypeToken<List<AdTemplateInfo>>() {
										}.getType());

								loadimg();

							} else {

								 List<AdTemplateInfo> nextPage = (List<AdTemplateInfo>) JsonUtil.JsonToObj(str,
											new TypeToken<List<AdTemplateInfo>>() {
											}.getType());
								imglist.addAll(nextPage);
								adimgAdapter.notifyDataSetChanged();
							}

						} else {// 如果没有更多了 则加载都这里
							// An empty first page installs an empty list so the previous
							// category's images do not stay on screen.
							if (index1 == 1) {
								imglist = new ArrayList<AdTemplateInfo>();
								loadimg();
								ToastShow("没有该类型图片");
							} else {
								// Past the last page, the counter goes back to the last page, so the
								// next footer pull asks for the page after it again.
								index1--;
								ToastShow("没有更多了");
							}

						}
					} else {

						ToastShow("现在有点忙，过会儿再试试");

					}
				}
				// Both indicators are completed whichever one was pulled, and also on failure, so
				// neither stays spinning.
				pull_goods_list.onFooterRefreshComplete();
				pull_goods_list.onHeaderRefreshComplete();

				loadingDialog.dismiss();

				break;

			case 3:// 通过广告标志获取广告

				if (msg.obj != null) {

					String str = (String) msg.obj;

					if (!"".equals(str) && !ERROR.equals(str)
							&& !"error".equals(str)) {

						if (!"[]".equals(str)) {// 如果str不等于空值 则返回

							if (index1 == 1) {
								imglist = (List<AdTemplateInfo>) JsonUtil.JsonToObj(str,
										new TypeToken<List<AdTemplateInfo>>() {
										}.getType());

								loadimg();

							} else {
								
								 List<AdTemplateInfo> nextPage = (List<AdTemplateInfo>) JsonUtil.JsonToObj(str,
											new TypeToken<List<AdTemplateInfo>>() {
											}.getType());
								imglist.addAll(nextPage);
								adimgAdapter.notifyDataSetChanged();
							}

						} else {// 如果没有更多了 则加载都这里
							// Unlike case 2, an empty first page here keeps the current list and
							// only shows a toast.
							if (index1 == 1) {
								ToastShow("没有该类型图片");
							} else {
								index1--;
								ToastShow("没有更多了");
							}

						}
					} else {

						ToastShow("现在有点忙，过会儿再试试");

					}
				}
				pull_goods_list.onFooterRefreshComplete();
				pull_goods_list.onHeaderRefreshComplete();

				loadingDialog.dismiss();
				break;
			}

		}
	};

	List<AdTemplateInfo> imglist = new ArrayList<AdTemplateInfo>();

	/**
	 * Returns a server template: imgtype 0 and its ico value as url. The result code is 1 rather
	 * than RESULT_OK, so the caller must check for 1.
	 */
	private void ReturnImg(String uri) {

		Intent intent = new Intent();

		intent.putExtra("imgtype", 0);
		intent.putExtra("url", uri);
		intent.putExtra("index", index);
		this.setResult(1, intent);
		finish();
	}

	/**
	 * Called only for a first page. Item clicks read imglist at the moment of the click and return
	 * that entry's ico through ReturnImg.
	 */
	private void loadimg() {
		adimgAdapter = new AdimgAdapter(this, imglist);
		imglistview.setAdapter(adimgAdapter);
		imglistview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				String path = imglist.get(position).getIco();

				ReturnImg(path);

			}

		});

	}

	/* ========================根据图片分类获取图片=========================== */
	private void findcdimg() {
		// The dialog is not shown while the activity is finishing.
		if(!isFinishing()){
		loadingDialog.show();
		}
		String classurl = BASE_URL + "findadtemplateinfo";
		// Posts c_id = Tid and index = index1; the reply arrives as what = 2.
		OkGo.post(classurl)
				.params("c_id", Tid)
				.params("index", index1)

				.execute(new StringCallback() {

					@Override
					public void onSuccess(String data, Call call, Response response) {

						Log.d("*****根据分类id获取图片***", data.toString());

						Message msg = mUIHandler.obtainMessage(2);
						msg.obj = data;
						msg.sendToTarget();
					}

					@Override
					public void onError(Call call, Response response,
							Exception e) {

						super.onError(call, response, e);
						Message msg = mUIHandler.obtainMessage(2);
						msg.obj = "error";
						msg.sendToTarget();
					}

				});

	}

	/* ========================根据广告类型获取图片=========================== */
	private void findcdimgfortype(int type) {
		loadingDialog.show();
		String classurl = BASE_URL + "findadtemplateinfotype";
		// Posts type and index = index1 with no category id; the reply arrives as what = 3.
		OkGo.post(classurl)
				.params("type", type)
				.params("index", index1)
				.execute(new StringCallback() {

					@Override
					public void onSuccess(String data, Call call, Response response) {

						Log.d("*****根据广告类型获取图片***", data.toString());

						Message msg = mUIHandler.obtainMessage(3);
						msg.obj = data;
						msg.sendToTarget();
					}

					@Override
					public void onError(Call call, Response response,
							Exception e) {

						super.onError(call, response, e);
						Message msg = mUIHandler.obtainMessage(3);
						msg.obj = "error";
						msg.sendToTarget();
					}

				});

	}
	@Override
	public void SetOncilck() {
		super.SetOncilck();
		// One listener handles every button by switching on the view id.
		OnClickListener listener = new OnClickListener() {

			@Override
			public void onClick(View v) {

				switch (v.getId()) {
				case R.id.leftimg:// 左上角返回

					finish();

					break;
				case R.id.down_img:// 点击展开面板

					// The arrow only rotates here. Showing or hiding typegrid waits for
					// animationListener.onAnimationEnd, about 100 ms later.
					AnimationSet animationSet = new AnimationSet(true);// 是否共享插补器

					RotateAnimation rotateAnimation = new RotateAnimation(0.0f,
							180.f, RotateAnimation.RELATIVE_TO_SELF,
							0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
					rotateAnimation.setDuration(100);
					animationSet.addAnimation(rotateAnimation);
					animationSet.setAnimationListener(animationListener);
					down_img.startAnimation(animationSet);

					break;
				case R.id.button1:// 点击拍照

					// Request code 0 makes onRequestPermissionsResult call Pz once the permission
					// is granted.
					if (ContextCompat.checkSelfPermission(
							ImgSelectActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat
								.requestPermissions(
										ImgSelectActivity.this,
										new String[] { Manifest.permission.CAMERA },
										0);
					} else {

						Pz();

					}

					break;
				case R.id.button2:

					// The gallery button also checks CAMERA, but with request code 2, which leads
					// to Xc after the grant.
					if (ContextCompat.checkSelfPermission(
							ImgSelectActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat
								.requestPermissions(
										ImgSelectActivity.this,
										new String[] { Manifest.permission.CAMERA },
										2);
					} else {

						Xc();

					}

					break;
				case R.id.button3:

					// Started without a result request, so nothing from that screen returns
					// through this activity.
					Intent intent = new Intent(ImgSelectActivity.this,
							CustomizationActivity.class);

					startActivity(intent);

					break;
				}
			}
		};
		leftimg.setOnClickListener(listener);
		down_img.setOnClickListener(listener);
		button1.setOnClickListener(listener);
		button2.setOnClickListener(listener);
		button3.setOnClickListener(listener);
	}

	/**
	 * Each capture gets a fresh file name. Compression caps the result at 100 × 1024 = 102400
	 * bytes.
	 */
	private void Pz() {
		tempFile.delete();// 每次拍照都删除
		newfile();// 每次拍照裁剪前新建临时文件地址
		Uri uri = Uri.fromFile(tempFile);// 定义一个暂存当前图片的uri
		// =====添加参数到takephoto控件======================================================
		takephoto.onPickFromCaptureWithCrop(uri, cropOptions);// 从相机获取

		CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024)
				.enableReserveRaw(true).create();
		takephoto.onEnableCompress(config, true);
	}

	/*
	 * 从相册选择
	 */
	private void Xc() {
		tempFile.delete();
		newfile();
		Uri uri = Uri.fromFile(tempFile);// 获取图片的Uri地址
		takephoto.onPickFromGalleryWithCrop(uri, cropOptions); // 从相册选择并裁剪

		CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024)
				.enableReserveRaw(true).create();
		takephoto.onEnableCompress(config, true);
	}

	@Override
	public void takeSuccess(TResult result) {

		super.takeSuccess(result);

		String imgurl = result.getImage().getCompressPath();
		// 压缩后的路径补全为file://形式
		if (!imgurl.startsWith("file://")) {
			imgurl = "file://" + imgurl;
		}
		Intent intent = new Intent();

		intent.putExtra("imgtype", 1);
		intent.putExtra("url", imgurl);
		intent.putExtra("index", index);
		setResult(1, intent);
		finish();
		Log.e("***裁剪后的uri", imgurl);

	}

	/* ================拍照裁剪返回============================= */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnIntent);
		if (resultCode == Activity.RESULT_OK) {

			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Log.i("TestFile", "SD 不可见");
				return;
			}

		}
	}

	/* ===============创建一个临时文件======================================= */
	private void newfile() {

		// Picks a new name through getPhotoFileName; the file itself is not created here.
		tempFile = new File(Environment.getExternalStorageDirectory(),
				getPhotoFileName());

	}
	private void startPhotoZoom(Uri uri) {// 裁剪功能已由takephoto实现 废弃手动拍照裁剪
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");

		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 4);
		intent.putExtra("aspectY", 1);

		intent.putExtra("scaleUpIfNeeded", true); // 去黑边
		intent.putExtra("outputX", 720);// 输出图像大小
		intent.putExtra("outputY", 180);

		intent.putExtra("scale", true);// 裁剪区是不是在可选中区保持比例
		intent.putExtra("onFaceDetection", true);
		intent.putExtra("return-data", false);// 方便从file中返回图片
		// The cropped image is written to the temp file instead of being returned in the intent,
		// matching return-data false.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());// 裁剪后保存的文件
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		startActivityForResult(intent, 3);
	}

	/**
	 * 临时路径
	 */
	protected Uri getTempUri() {
		return Uri.fromFile(getTempFile());
	}

	/*
	 * 临时文件
	 */
	protected File getTempFile() {
		// createNewFile does nothing when the file already exists. On IOException a toast is shown
		// and the same File is still returned.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				tempFile.createNewFile();
			} catch (IOException e) {
				Toast.makeText(this, "SD临时文件读取错误！", Toast.LENGTH_LONG).show();
			}
			return tempFile;
		} else {
			try {
				tempFile.createNewFile();
			} catch (IOException e) {
				Toast.makeText(this, "缓存目录临时文件读取错误！", Toast.LENGTH_LONG)
						.show();
			}
			return tempFile;
		}
	}

	/* ====================根据uri取到视图=============================== */
	private Bitmap getBitmapFromUri(Uri uri) {

		// Any failure is logged with the uri and turns into a null result, so callers must handle
		// null.
		try {
			// 读取uri所在的图片
			Bitmap bitmap = MediaStore.Images.Media.getBitmap(
					this.getContentResolver(), uri);

			return bitmap;
		} catch (Exception e) {
			Log.e("[Android]", e.getMessage());
			Log.e("[Android]", "目录为：" + uri);
			e.printStackTrace();
			return null;
		}
	}

	/*
	 * ============================按照日期存储==============================
	 */
	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {

		// The name is a random number from 0 to 9999, then the current time as yyyyMMdd_HHmmss,
		// then img.jpg. The number has no padding, so name lengths vary.
		int i = (new Random().nextInt(10000));

		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		return i + dateFormat.format(date) + "img.jpg";
	}

	AnimationListener animationListener = new AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			// isdown true means the panel is currently collapsed; each animation end flips the
			// panel, the flag and the arrow icon together.
			if (isdown) {

				typegrid.setVisibility(View.VISIBLE);
				isdown = false;
				down_img.setImageResource(R.mipmap.down2);
			} else {
				typegrid.setVisibility(View.GONE);
				isdown = true;
				down_img.setImageResource(R.mipmap.down);
			}

		}
	};

	/**
	 * 保存当前拍照的照片的临时路径
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

		// getTempUri calls createNewFile, so saving state also creates the temp file when it does
		// not exist yet.
		outState.putString("imguri", getTempUri().toString());
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page number is raised before the request; the handler lowers it again when the page
		// comes back empty. For example, with 3 pages loaded a pull asks for 4, and an empty reply
		// sets it back to 3.
		index1++;
		if (adtype == 0) {
			findcdimg();
			
		} else {
			findcdimgfortype(adtype);
			
		}

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Resetting to 1 makes the handler replace the list instead of appending to it.
		index1 = 1;
		if (adtype == 0) {
			findcdimg();
		} else {
			findcdimgfortype(adtype);
			
		}
	}

	/**
	 * 权限申请回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		// Codes 0 and 2 come from the camera and gallery buttons. The storage request from
		// onCreate uses code 1 and takes no action here.
		switch (requestCode) {
		case 0:
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 如果申请成功则执行打开相机的操作

				Pz();

			} else {
				Toast.makeText(this, "您没有授权此功能,请在权限管理修改", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 2:
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 如果申请成功则执行打开相册的操作

				Xc();

			} else {
				Toast.makeText(this, "您没有授权此功能,请在权限管理修改", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;

		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume is paired with the onPause report below for the Umeng analytics session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	  @Override  
	    protected void onDestroy() {  
	        super.onDestroy();  
	        // Matches the register call in onCreate.
	        SkinManager.getInstance().unregister(this);  
	    }  

	 
}
