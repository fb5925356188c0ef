/*
 * Full-screen, swipeable image viewer driven by intent extras: a list of local paths or of URLs,
 * the page to open first, and options for a save button. init() reads the extras, installs a
 * PagerAdapter that creates one PhotoView per page and loads it with Glide, then jumps to the
 * requested page. When URLs were passed and saving is enabled, a button downloads the image on
 * screen into a picture folder after a permission check, then asks the media scanner to index it.
 * Tapping any image closes the activity.
 */
package com.sp.baselibrary.customview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFullScreenActivity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 用viewpager显示多张图片
 */
public class ImagesViewPagerActivity extends BaseFullScreenActivity {

    private ViewPager mPager;
    /**
     * 存放路径
     */
    private ArrayList<String> mImagePaths;
    /**
     * Remote image addresses. Pages use them only when mImagePaths is null, but the save button
     * always downloads from this list.
     */
    private ArrayList<String> mImageUrls;

    /**
     * Intent extra keys: the path list, the URL list, the start page index, whether to offer
     * saving (default true) and the folder for saved images.
     */
    public static final String PARAM_IMG_PATHS="imgPaths";
    public static final String PARAM_IMG_URLS="imgURLs";
    public static final String INDEX_CLICKED="indexClicked";
    public static final String PARAM_SHOW_COPY="showCopy";
    private boolean isShowCopy;
    private ImageView ivCopy;
    public  static final String PARAM_COPY_PATH="copyPath";
    private String sCopyPath;


    private int scaleWidth=1000;
    private int scaleHeight=1000;

    /**
     * Page shown first; 0 when the extra is absent.
     */
    private int indexClicked=0;

    /**
     * Shared Glide options; init() adds the loading placeholder before any page is created.
     */
    private RequestOptions options = new RequestOptions();

    @Override
    protected int getContentView() {
        return R.layout.activity_imgs_view_pager;
    }

    @Override
    protected void init() {

        isShowCopy=getIntent().getBooleanExtra(PARAM_SHOW_COPY,true);
        sCopyPath=getIntent().getStringExtra(PARAM_COPY_PATH);

        options = options.placeholder(R.mipmap.img_loading);

        mImagePaths = getIntent().getStringArrayListExtra(PARAM_IMG_PATHS);
        mImageUrls=getIntent().getStringArrayListExtra(PARAM_IMG_URLS);
        indexClicked=getIntent().getIntExtra(INDEX_CLICKED,0);

        scaleWidth=CommonTools.getScreenWidth(this);
        scaleHeight=CommonTools.getScreenHeight(this);

        mPager = (ViewPager) findViewById(R.id.pager);
        // A 15 dp gap between pages converted to pixels. For example, density 3.0 gives 45 px, and
        // the cast drops any fraction.
        int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);
        mPager.setPageMargin(pageMargin);

        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Paths take precedence over URLs when both are present. At least one of the two
                // lists must be supplied, or this call throws.
                return mImagePaths!=null?mImagePaths.size():mImageUrls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // Each page gets a new PhotoView. A tap on it finishes the activity, and enable()
                // turns on the view's gesture handling.
                final PhotoView view = new PhotoView(ImagesViewPagerActivity.this);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                view.enable();

                if(mImagePaths!=null){
                    String strPath=mImagePaths.get(position);
                    // Local paths go through the same GlideUrlWithoutSession wrapper as URLs. The
                    // bitmap is set once it is ready, and nothing happens when the load is
                    // cleared, so the view keeps its last image.
                    Glide.with(ImagesViewPagerActivity.this).asBitmap().load(new GlideUrlWithoutSession(strPath)).apply(options).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            view.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });

                }else{
                    String strUrl=mImageUrls.get(position);
                    Glide.with(ImagesViewPagerActivity.this).asBitmap().load(new GlideUrlWithoutSession(strUrl)).apply(options).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            view.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                }
                // The page view itself is the key object. That is why isViewFromObject compares by
                // identity and destroyItem can remove it directly.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        });

        // Comes after setAdapter, so the start index is applied to a pager that already has its
        // pages.
        mPager.setCurrentItem(indexClicked);


        ivCopy=findViewById(R.id.ivCopy);
        // The save button appears only when saving is enabled and a non-empty URL list was passed,
        // so a viewer given only paths never shows it.
        if(isShowCopy){
            if(mImageUrls!=null&&mImageUrls.size()>0){
                ivCopy.setVisibility(View.VISIBLE);

                // Without a supplied folder, images are saved to the shared public Pictures
                // directory.
                if(TextUtils.isEmpty(sCopyPath)){
                    File filePictures= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    sCopyPath=filePictures.getAbsolutePath();
                }

                ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 每次保存使用新的文件名，避免覆盖之前保存的图片
                        final String filePath=sCopyPath+File.separator+CommonTools.getRandomFileName()+".png";
                        // The download starts only from the permission callback, once the
                        // read/write permissions are granted. R.string.ask_again is passed along
                        // with the permission request.
                        checkPermission(new CheckPermListener() {
                                            @Override
                                            public void superPermission() {
                                                // Downloads the URL at the pager's current index to
                                                // filePath and ignores progress updates.
                                                BaseHttpRequestUtil.downFile(new BaseHttpRequestUtil.SuccessCallback() {
                                                    @Override
                                                    public void onSuccess(Object resObj) {
                                                        Uri uri = Uri.fromFile(new File(filePath));
                                                        // 通知图库更新
                                                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                                        sendBroadcast(scannerIntent);

                                                        showToastShort("已保存到本地相册");
                                                    }
                                                }, new BaseHttpRequestUtil.FailCallback() {
                                                    @Override
                                                    public void onFail(String msg) {
                                                        // A failed download is reported in a snackbar, and
                                                        // no scan is requested.
                                                        showSnackbarShort(msg);
                                                    }
                                                }, new BaseHttpRequestUtil.UploadingCallback() {
                                                    @Override
                                                    public void onUploading(long total, long current, boolean isUploading) {

                                                    }
                                                },mImageUrls.get(mPager.getCurrentItem()),filePath,true,null);
                                            }
                                        }
                                , R.string.ask_again, PermissionStrUtils.rWPermission());
                    }
                });


            }
        }

    }




}
