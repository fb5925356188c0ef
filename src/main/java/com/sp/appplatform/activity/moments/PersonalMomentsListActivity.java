/*
 * Shows one user's moments as a paged list under a profile header, with an add button for the
 * logged-in owner. init reads the user key from the intent, and each initData call fetches one
 * page and marks the first moment of each day to show its time. The first successful page builds
 * the adapter, and addHeadView attaches it to the list only after the profile request succeeds or
 * fails. A scroll listener fades the title background as the header scrolls away. Results from the
 * new-moment and detail screens insert a moment at the top or reload the list.
 */
package com.sp.appplatform.activity.moments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.MomentListPersonalAdapter;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class PersonalMomentsListActivity extends BaseListActivity {
    @BindView(R.id.vBackground)
    View vBackground;
    /**
     * Key of the user whose moments are listed, read from the ARG_ENUM extra; it is sent with
     * every page request and the profile request, and must be non-null because init calls equals
     * on it.
     */
    private String eNum;
    public static final String ARG_ENUM = "enum";
    /**
     * Reassigned in addHeadView with the avatar transforms and cache settings.
     */
    private RequestOptions options = new RequestOptions();
    protected TextView tvUserName;
    protected TextView tvNameAvatar;
    protected ImageView ivAvatar;
    protected RelativeLayout rlHead;
    /**
     * Scroll distance in pixels over which the title background fades from transparent to opaque;
     * set in initScrool.
     */
    private float titleHeight = 0;
    /**
     * Running total of vertical scroll, built by summing each dy reported to the scroll listener.
     */
    private float scroolY = 0f;
    /**
     * Day key (first 10 characters of the time) of the last moment on the latest loaded page, so a
     * day that spans two pages shows its time only once.
     */
    private String lastMomentDate = "";

    @Override
    protected void init() {
        page = 1;
        isNeedItemDecoration = false;
        eNum = getIntent().getStringExtra(ARG_ENUM);
        super.init();
        findViewById(R.id.ibBack).setOnClickListener(this);
        // only the owner of the moments list may add a new moment
        if (eNum.equals(RuntimeParams.getLoginInfoEntity().geteNum())) {
            findViewById(R.id.ivAdd).setVisibility(View.VISIBLE);
            findViewById(R.id.ivAdd).setOnClickListener(this);
        }
    }

    @Override
    protected void initData(final int pageNum) {
        showLoadingDialog();
        // The server counts pages from zero, so pageNum 1 requests page 0; the subscription is
        // disposed on ON_DESTROY, so no callback touches views after the activity is gone.
        BaseHttpRequsetUtisInAppV3.getMomentByEnum(pageNum - 1, eNum).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe( new ApiObserver<ResEnv<List<MomentEntity>>>() {
            @Override
            public void onNext (ResEnv<List<MomentEntity>> resEnv){
                swipeLayout.setEnabled(true);
                // page changes only on success, so a failed load-more leaves the previous page
                // number in place.
                page = pageNum;
                List<MomentEntity> content = resEnv.getContent();
                // show the time only on the first moment of each day
                String lastDate = pageNum == 1 ? "" : lastMomentDate;
                for (int i = 0; content != null && i < content.size(); i++) {
                    MomentEntity moment = content.get(i);
                    String time = moment.getTime();
                    // Times shorter than 10 characters are skipped and never get time4show.
                    if (time.length() >= 10) {
                        String date = time.substring(0, 10);
                        if (!date.equals(lastDate)) {
                            moment.setTime4show(moment.getTime());
                            lastDate = date;
                        }
                    }
                }
                lastMomentDate = lastDate;
                // The first response creates the adapter but does not attach it to rvList;
                // addHeadView does that after the profile request ends.
                if (adapter == null) {
                    adapter = new MomentListPersonalAdapter(acty, content);
                    adapter.setOnLoadMoreListener(PersonalMomentsListActivity.this, rvList);
                    // Load-more is checked again once the adapter is attached in addHeadView, so
                    // it stays off when the first page does not fill the screen.
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setEnableLoadMore(true);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(acty, SingleMomentActivity.class);
                            // The clicked moment is passed whole to the detail screen; REQ_DETAIL
                            // makes its result trigger a full refresh.
                            intent.putExtra("moment", (Parcelable) PersonalMomentsListActivity.this.adapter.getData().get(position));
                            startActivityForResult(intent, REQ_DETAIL);
                        }
                    });
                    addHeadView();
                } else if (pageNum == 1) {
                    // A refresh replaces all data instead of appending.
                    adapter.setNewData(content);
                } else {
                    adapter.addData(content);
                }
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }
                // A page shorter than countPerPage is treated as the last one, for example 7 items
                // with countPerPage 10 ends load-more.
                if (content != null && resEnv.getOptions().containsKey("countPerPage") && content.size() < (int) resEnv.getOptions().get("countPerPage"))
                    adapter.loadMoreEnd(false);

                // An empty or null page also ends load-more.
                if(content == null || content.size() == 0)
                    adapter.loadMoreEnd(false);

            }

            @Override
            protected boolean handleError (AppException e){
                showSnackbarLong("" + e.getMsg());
                if (pageNum == 1) {
                    swipeLayout.setRefreshing(false);
                    if (adapter != null) adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    if (adapter != null) adapter.loadMoreFail();
                }
                return super.handleError(e);
            }

            @Override
            public void onComplete () {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        if(id == R.id.ibBack){
            finish();
        } else if(id == R.id.ivAdd){
            Intent intent = new Intent(acty, NewMomentActivity.class);
            // Request code 4486 is the one onActivityResult matches to insert the newly created
            // moment.
            startActivityForResult(intent, 4486);
        }
        super.onClick(v);
    }

    /**
     * Runs once, when the first page creates the adapter; each outcome of the profile request
     * (null content, success, error) calls attachList, so the list appears even without profile
     * data.
     */
    private void addHeadView() {
        // The parent is passed only so the header gets the right layout params; false keeps it
        // detached until addHeaderView adds it.
        View head = acty.getLayoutInflater().inflate(R.layout.block_moments_top, (ViewGroup) rvList.getParent(), false);
        tvUserName = head.findViewById(R.id.tvUserName);
        tvNameAvatar = head.findViewById(R.id.tvNameAvatar);
        ivAvatar = head.findViewById(R.id.ivAvatar);
        rlHead = head.findViewById(R.id.rlHead);
        BaseHttpRequsetUtisV3.contactDetail(eNum).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
        ).subscribe(new ApiObserver<ResEnv<UserEntity>>() {
                        @Override
                        public void onNext(ResEnv<UserEntity> userEntityResEnv) {
                            UserEntity userEntity = userEntityResEnv.getContent();
                            if(userEntity == null){
                                attachList(head);
                                return;
                            }
                            String name = userEntity.getName();
                            tvUserName.setText(name);
                            // Center crop then rounded corners of radius 100, with disk and memory
                            // caching both off, so the avatar is fetched again on every load.
                            options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                            // The avatar placeholder shows the last character of the name, for
                            // example the third character of a three-character name; an empty name
                            // shows nothing.
                            tvNameAvatar.setText(TextUtils.isEmpty(name) ? "" : name.substring((name.length() - 1), name.length()));
                            tvNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(name)));

                            // Both listener methods return false, so Glide still sets the loaded
                            // image or its failure handling on ivAvatar as usual.
                            Glide.with(acty)
                                    .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(eNum)))
                                    .apply(options)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .transition(new DrawableTransitionOptions())
                                    .into(ivAvatar);
                            rlHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    com.sp.appplatform.tools.CommonTools.gotoUserProfile(acty, eNum);
                                }
                            });
                            attachList(head);
                        }

                        @Override
                        protected boolean handleError (AppException e){
                            attachList(head);
                            return super.handleError(e);
                        }
                    });
    }

    private void attachList(View head) {
        // The scroll listener and header are added before setAdapter, so the adapter is attached
        // with its header already in place.
        initScrool();
        adapter.addHeaderView(head);
        rvList.setAdapter(adapter);
        // Checked once attached, so load-more stays off when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void initScrool(){

        // 163 dp converted to pixels for the current screen.
        titleHeight = com.sp.appplatform.tools.CommonTools.dip2px(acty, 163);
        // Only on API 23 and above is the fade listener added; there the background starts fully
        // opaque until the first scroll event sets the computed alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // fade the title background in as the list scrolls past the header
                    scroolY = scroolY + dy;
                    // Example: with titleHeight 326 and scroolY 163, alpha is 0.5; from 326 onward
                    // it stays at 1.
                    float alpha = scroolY >= titleHeight ? 1: (scroolY/titleHeight);
                    vBackground.setAlpha(alpha);

                }
            });
            vBackground.setAlpha(1);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_moments_list;
    }

    /**
     * Kept distinct from 4486 so onActivityResult can tell the detail screen's result from the
     * new-moment result.
     */
    public final static int REQ_DETAIL = 4487;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; for request 4486 the returned intent must be
        // non-null.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4486) {
                String newMomentId = data.getStringExtra("newMomentId");
                if (!TextUtils.isEmpty(newMomentId)) {
                    // The new moment is fetched by id and put at the top, with its time always
                    // shown; failures are ignored, and nothing is inserted if the adapter has not
                    // been created yet.
                    BaseHttpRequestUtilInApp.getMomentById(newMomentId, new BaseHttpRequestUtilInApp.SuccessCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            ResEnv<List<MomentEntity>> resEnv = (ResEnv<List<MomentEntity>>) o;
                            List<MomentEntity> list = resEnv.getContent();
                            if (list != null && list.size() > 0 && adapter != null) {
                                MomentEntity entity = list.get(0);
                                entity.setTime4show(entity.getTime());
                                adapter.addData(0, entity);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, new BaseHttpRequestUtilInApp.FailCallback() {
                        @Override
                        public void onFail(String errMsg) {

                        }
                    }, acty);
                }
            } else if (requestCode == REQ_DETAIL) {
                // Returning from the detail screen reloads the list from the first page, since the
                // moment may have been changed there.
                onRefresh();
            }
        }
    }
}
