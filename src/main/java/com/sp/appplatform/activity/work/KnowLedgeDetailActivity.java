/*
 * Shows one knowledge record in two tabs, content and comments, and lets the user toggle it as a
 * favourite. The KnowledgeEntity arrives in the "knowledge" extra, and its id drives the record
 * fetch, the favourite request and the comment fragment's arguments. The isCollect flag starts
 * from the entity's own value and flips only when a favourite request succeeds, and the icon is
 * redrawn to match. The pager and tabs are built only after the record request returns a non-null
 * list.
 */
package com.sp.appplatform.activity.work;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.work.fragment.KnowledgeCommentFragment;
import com.sp.appplatform.entity.KnowledgeCommentEntity;
import com.sp.appplatform.entity.KnowledgeEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailMainFragment;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KnowLedgeDetailActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        // This layout supplies the tab strip and pager that the bindings look up.
        return R.layout.activity_common_multi_data_list;
    }


    /**
     * Both views are filled in by KnowLedgeDetailActivity_ViewBinding, which looks them up by
     * resource id.
     */
    @BindView(5523)
    SlidingTabLayout tabLayout;
    @BindView(5913)
    ViewPager viewpager;
    /**
     * Title order must match fragment order: index 0 is the record content and index 1 is the
     * comments.
     */
    private String[] lstTitles = new String[]{"内容", "评论"};
    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    private List<BaseFragment> lstFragments;
    /**
     * Key under which the comment fragment receives the knowledge id.
     */
    public static final String ARG_ID = "id";
    TableDetailFragment fragment;

    @Override
    protected void init() {
        setTitleText("详细信息");
        // The extra must be present; if it is missing, entity is null and the next line throws.
        KnowledgeEntity entity = (KnowledgeEntity) getIntent().getSerializableExtra("knowledge");
        isCollect = entity.isIscollect();
        ibRight.setVisibility(View.VISIBLE);
        // The icon always reflects the current isCollect value.
        ibRight.setImageResource(isCollect ? R.mipmap.icon_collect : R.mipmap.icon_uncollect);
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                // Sends 0 when the item is currently collected and 1 when it is not, together with
                // the logged-in user's number.
                BaseHttpRequsetUtisInAppV3.KnowledgeFavorite(entity.getId(),
                        RuntimeParams.getLoginInfoEntity().geteNum(),
                        isCollect ? 0 : 1)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(KnowLedgeDetailActivity.this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ApiObserver<ResEnv<List<KnowledgeCommentEntity>>>() {

                            @Override
                            public void onNext(ResEnv<List<KnowledgeCommentEntity>> listResEnv) {
                                    // The state and icon flip only after a successful response, so
                                    // local state follows the server.
                                    isCollect = !isCollect;
                                    ibRight.setImageResource(isCollect ? R.mipmap.icon_collect : R.mipmap.icon_uncollect);
                            }

                            @Override
                            protected boolean handleError(AppException e) {
                                // On failure isCollect and the icon stay unchanged, so the user
                                // can tap again.
                                showSnackbarShort("操作失败");
                                return false;
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                dismissLoadingDialog();
                            }
                        });
            }
        });
        showLoadingDialog();
        // Fetches the record in read-only form. The knowledge id is used as the record id, and it
        // is passed again to the fragment below as "rid".
        BaseHttpRequsetUtisV3.getTableRecord("22",
                entity.getId(), true, "",
                "").as(AutoDispose.<ResEnv<List<TableRecordEntity>>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<TableRecordEntity>>>() {

                    @Override
                    public void onNext(ResEnv<List<TableRecordEntity>> listResEnv) {
                        List<TableRecordEntity> lstData = listResEnv.getContent();
                        if (lstData != null) {
                            // This limit is replaced by the call to setOffscreenPageLimit(1)
                            // further down.
                            viewpager.setOffscreenPageLimit(lstData.size());
                            // The first returned record supplies both the fragment's entity and
                            // its table id "tid".
                            TableRecordEntity tableEntity = lstData.get(0);
                            TableRecordEntity recordEntity = lstData.get(0);
                            fragment = new TableDetailMainFragment();
                            // Lazy loading is turned off, so the content tab loads as soon as it
                            // is created.
                            fragment.setLazeLoad(false);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("entity", recordEntity);
                            bundle.putString("tid", tableEntity.getId());
                            bundle.putString("rid", entity.getId());
                            bundle.putSerializable("infoType", InfoType.Table);
                            bundle.putBoolean("isNewRecord", false);
                            // The detail is opened as an existing record in read-only mode.
                            bundle.putBoolean("isReadonly", true);
                            fragment.setArguments(bundle);
                            lstFragments = new ArrayList<>();
                            lstFragments.add(fragment);
                            Bundle commentArgs = new Bundle();
                            // The comment fragment gets only the knowledge id, under ARG_ID.
                            commentArgs.putString(ARG_ID, entity.getId());
                            BaseFragment commentFragment = new KnowledgeCommentFragment();
                            commentFragment.setArguments(commentArgs);
                            lstFragments.add(commentFragment);
                            fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), lstFragments, Arrays.asList(lstTitles));
                            viewpager.setAdapter(fragmentPagerAdapter);
                            // A limit of 1 keeps the neighbouring tab alive, and with only two
                            // tabs both stay in memory.
                            viewpager.setOffscreenPageLimit(1);
                            // The tab strip takes its titles from lstTitles, matching the
                            // fragments' order.
                            tabLayout.setViewPager(viewpager, lstTitles);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // Errors here use a long toast, unlike the favourite request's snackbar.
                        showToastLong("" + e.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Shared between the favourite click listener and its callback, which read and flip it on the
     * main thread.
     */
    boolean isCollect;
}
