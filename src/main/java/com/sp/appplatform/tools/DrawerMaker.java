/*
 * Builds the app's main navigation drawer for an activity: a header showing the logged-in user's
 * name, post and avatar, then one item per entry in the runtime menu list, then a fixed settings
 * item. A tap on any menu item goes to onMenuClick, which reads the entry's action string and uses
 * its prefix to decide what to do. It can open a report screen, open a web page or show a
 * configuration error toast. setUserInfo fills the header before it is handed to the account
 * header builder. The avatar loads asynchronously, so tapping it opens the image viewer only once
 * that load has succeeded.
 */
package com.sp.appplatform.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.sp.appplatform.R;
import com.sp.appplatform.RuntimeParamsInApp;
import com.sp.appplatform.activity.me.SelfProfileActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.report.BaseReportFragmentActivity;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.entity.AppPlatformMenuEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

import java.util.ArrayList;
import java.util.List;

public class DrawerMaker {


    /**
     * Menu entries appear in the order of the runtime list, and the settings item comes after
     * them.
     */
    public static Drawer getMainDrawer(final Activity acty) {

        final List<AppPlatformMenuEntity> lstMenus = RuntimeParamsInApp.getLstMenus();
        LayoutInflater inflater = acty.getLayoutInflater();
        // The header view is inflated without a parent and handed whole to the account header
        // builder; setUserInfo fills its texts and click listeners before that.
        View view = inflater.inflate(R.layout.material_drawer_header, null);
        setUserInfo(acty, view);
        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(acty)
                .withAccountHeader(view)
                .withHeaderBackgroundScaleType(ImageView.ScaleType.FIT_XY)
                .build();

        DrawerBuilder drawerBuilder = new DrawerBuilder().withActivity(acty)
                .withFullscreen(true)
                .withTranslucentStatusBar(true)
                .withAccountHeader(headerResult)
                .withDrawerWidthDp(250);

        // A null or empty menu list is allowed and gives a drawer that holds only the settings
        // item.
        if (lstMenus != null && lstMenus.size() > 0) {

            // Each anonymous listener captures its own final entry. The entry's id becomes the
            // item identifier, and its enable flag decides whether the item responds to taps.
            for (final AppPlatformMenuEntity entity : lstMenus) {
                drawerBuilder
                        .addDrawerItems(new PrimaryDrawerItem()
                                .withIdentifier(entity.getId())
                                .withName(entity.getName())
                                .withEnabled(entity.isEnable())
                                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                                    @Override
                                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                        DrawerMaker.onMenuClick(acty, entity);
                                        // Returning false lets the drawer handle the click in its
                                        // usual way, which closes the drawer after the action
                                        // starts.
                                        return false;
                                    }
                                })
                        );
            }
        }
        // The settings item has the fixed identifier 100 and is not selectable, so opening
        // settings does not leave it highlighted in the list.
        drawerBuilder
                .addDrawerItems(new PrimaryDrawerItem()
                        .withIdentifier(100)
                        .withName("设置")
                        .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                            @Override
                            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                Intent intent = new Intent(acty, SysSettingActivity.class);
                                acty.startActivity(intent);
                                return false;
                            }
                        })
                        .withSelectable(false)
                );

        Drawer drawer = drawerBuilder.build();

        //根据系统动态修改状态栏的颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // From Android M (API 23) on, the status bar area stays transparent; older versions
            // get the app's own status bar colour resource.
            drawer.getDrawerLayout().setStatusBarBackground(R.color.transparent);
        } else {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.system_status_bar);
        }

        return drawer;
    }

    /**
     * Dispatches a menu tap by the prefix of the entry's action. acty must be a BaseActivity for
     * the error, h5 and fallback branches, because they cast to it. An "h5_" action drops its
     * three-character prefix, e.g. "h5_news/list" passes "news/list" to makeForwardUrl, and the
     * result opens as a web page titled with the menu name.
     */
    public static void onMenuClick(Activity acty, AppPlatformMenuEntity entity) {

        String strAction = entity.getAction();

        if (strAction.startsWith("app_")) {
            // app_ menus trigger nothing here
        }else if(strAction.startsWith("report_")){
            // A report action must split into exactly three underscore-separated parts, e.g.
            // "report_x_7" gives type "x" and report id 7. "report_x" or "report_x_7_y" shows the
            // configuration toast instead. The third part must parse as an int, or parseInt throws
            // NumberFormatException.
            String[] split = strAction.split("_");
            if(split.length == 3) {
                Intent intent = new Intent(acty, BaseReportFragmentActivity.class);
                intent.putExtra("selectedIndex", entity.getId());
                intent.putExtra("type", split[1]);
                intent.putExtra("reportId", Integer.parseInt(split[2]));
                intent.putExtra("title", entity.getName());
                acty.startActivity(intent);
                // The current activity is finished after starting the report screen, so back
                // navigation does not return to it.
                acty.finish();
            }else{
                ((BaseActivity)acty).showToastShort(String.format("菜单【%s】配置不正确！请系统管理员修改该菜单对应的模块", entity.getName()));
            }
        }else if(strAction.startsWith("h5_")){
//把action转为真是链接
            String url = BaseHttpRequestUtil.makeForwardUrl(entity.getAction().substring(3));
            ((BaseActivity)acty).openWebPage(url, entity.getName());
        }else{
            ((BaseActivity)acty).showToastShort(String.format("菜单【%s】配置不正确！请系统管理员修改该菜单对应的模块", entity.getName()));
        }
    }

    /**
     * Fills the header with the logged-in user's name, post and a one-character name badge, then
     * starts the avatar download. The name area opens the user's profile, and the avatar area
     * opens a full-screen viewer of the avatar.
     */
    private static void setUserInfo(final Activity acty, View view) {

        // A one-element array lets the Glide listener write the flag and the click listener read
        // it. It stays false until the avatar load succeeds, so taps before that, or after a
        // failed load, do nothing.
        final boolean[] isHaveAvatar = new boolean[1];

        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvPost = view.findViewById(R.id.tvPost);
        TextView tvNameAvatar = view.findViewById(R.id.tvNameAvatar);
        ImageView avatar = view.findViewById(R.id.ivAvatar);
        LinearLayout llName = view.findViewById(R.id.llName);
        RelativeLayout rlAvatar = view.findViewById(R.id.rlAvatar);

        llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, SelfProfileActivity.class);
                acty.startActivity(intent);
            }
        });
        rlAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isHaveAvatar[0]) {
                    ArrayList<String> imgUrls = new ArrayList<>();
                    // The viewer gets the same avatar URL that Glide loads, built from the login's
                    // geteNum value.
                    imgUrls.add(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum()));
                    Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
                    intent.putStringArrayListExtra("imgURLs", imgUrls);
                    acty.startActivity(intent);
                }
            }
        });
        String userName = RuntimeParams.getLoginInfoEntity().getUser();
        tvName.setText(userName);
        tvPost.setText(RuntimeParams.getLoginInfoEntity().getPost());

        // The avatar is centre-cropped, then its corners are rounded with a 100-pixel radius. With
        // both caches off, every build of the drawer downloads the avatar again.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true);//不做内存缓存

        // The badge text is the last character of the user name, e.g. "abc" gives "c". The name
        // must be non-empty, since substring(length - 1) needs at least one character.
        String name = userName.substring(userName.length() - 1, userName.length());
        tvNameAvatar.setText(name);
        // The badge background is a drawable resource chosen from the user name by
        // CommonTools.getNameBackground.
        tvNameAvatar.setBackground(acty.getResources().getDrawable(com.sp.baselibrary.tools.CommonTools.getNameBackground((RuntimeParams.getLoginInfoEntity().getUser()))));

        // The load is asynchronous, so setUserInfo returns before isHaveAvatar is set. The avatar
        // URL is wrapped in GlideUrlWithoutSession before loading.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum())))
                .apply(options)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still apply its own default failure handling
                        // to the target view.
                        isHaveAvatar[0] = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into the ImageView itself,
                        // while the flag now lets the avatar tap open the viewer.
                        isHaveAvatar[0] = true;
                        return false;
                    }

                }).
                transition(new DrawableTransitionOptions()).
                into(avatar);


    }
}
