/*
 * Shows one level of the knowledge tree as a list. The category id arrives in the launching
 * Intent, and initData fetches that category's children and hands them to a KnowledgeAdapter.
 * Tapping a child of type "category" starts another instance of this activity for that child's id,
 * so each level is its own screen on the back stack. Any other child opens KnowLedgeDetailActivity
 * with the whole entity as an extra.
 */
package com.sp.appplatform.activity.work;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.KnowledgeAdapter;
import com.sp.appplatform.entity.KnowledgeEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class KnowledgeCategoryActivity extends BaseListActivity {

    /**
     * The same extra key reads the id here and launches the next level from the item click
     * handler.
     */
    public static final String ARG_CATEGORY_ID = "categoryId";

    String categoryid;

    @Override
    protected int getContentView() {
        return R.layout.activity_attach_manage;
    }


    @Override
    protected void init() {
        setTitleText("知识目录");
        // Read before super.init(), so the id is already set when the base class's init runs.
        categoryid = getIntent().getStringExtra(ARG_CATEGORY_ID);
        super.init();
    }

    @Override
    protected void initData(int pageIndex) {
        showLoadingDialog();
        // AutoDispose ties the subscription to ON_DESTROY, so a response that arrives after the
        // screen is destroyed is not delivered.
        BaseHttpRequsetUtisInAppV3
                .getCategoryAndKnowledgeList(categoryid)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<KnowledgeEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<KnowledgeEntity>> resEnv) {
                        List<KnowledgeEntity> lstData = resEnv.getContent();
                        // The adapter, empty view and click handler are set up on the first
                        // response only; later responses just swap the data through setNewData.
                        if (adapter == null) {
                            adapter = new KnowledgeAdapter(lstData);
                            adapter.setEmptyView(vNoData);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    // The item is read by position from the adapter's current
                                    // data, so it reflects the latest setNewData.
                                    KnowledgeEntity knowledgeEntity = (KnowledgeEntity) baseQuickAdapter.getData().get(i);
                                    if (knowledgeEntity.getType().equals("category")) {
                                        Intent intent = new Intent(acty, KnowledgeCategoryActivity.class);
                                        intent.putExtra(ARG_CATEGORY_ID, knowledgeEntity.getId());
                                        startActivity(intent);
                                    } else {
                                        Intent detailIntent = new Intent(acty, KnowLedgeDetailActivity.class);
                                        detailIntent.putExtra("knowledge", knowledgeEntity);
                                        startActivity(detailIntent);
                                    }

                                }
                            });
                            rvList.setAdapter(adapter);
                        }else {
                            adapter.setNewData(lstData);
                        }


                    }

                    @Override
                    protected boolean handleError(AppException ex) {
                        showSnackbarShort(ex.getMsg() + "");
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });


    }
}
