/*
 * Lists unread moment notifications and opens the related moment when one is tapped. Each load
 * fetches all unread items in one request, fills or refreshes the list and marks that there are no
 * further pages. It then reports the ids of the shown items to the server as read. RESULT_OK is
 * set only after that report succeeds, and the caller can use it to refresh its unread hint.
 */
package com.sp.appplatform.activity.moments;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.MomentStatusAdapter;
import com.sp.appplatform.entity.MomentStatusEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.entity.ResEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事圈新消息（点赞、评论）列表。打开即把这些消息标记为已读，并返回 RESULT_OK 让同事圈刷新提示
 */
public class MomentMessageListActivity extends BaseListActivity {

    @Override
    protected void init() {
        // The title is set before the base list setup runs.
        setTitleText("新消息");
        super.init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initData(int pageNum) {
        // The request sends no page number, so every page number loads the same full list.
        page = pageNum;
        BaseHttpRequestUtilInApp.getUnReadMoment(new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                swipeLayout.setRefreshing(false);
                List<MomentStatusEntity> list = ((ResEnv<List<MomentStatusEntity>>) resObj).getContent();
                // A missing list is treated as empty, so the adapter shows vNoData and
                // updateReadStatus returns early.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The adapter is created once, with its empty view and click listener; later loads
                // only swap its data.
                if (adapter == null) {
                    adapter = new MomentStatusAdapter(acty, list);
                    adapter.setEmptyView(vNoData);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MomentStatusEntity entity = (MomentStatusEntity) adapter.getData().get(position);
                            Intent intent = new Intent(acty, SingleMomentActivity.class);
                            // Opens the moment the notification refers to, using its moment number
                            // rather than the notification's own id.
                            intent.putExtra(SingleMomentActivity.ARG_MOMENT_ID, entity.getMomentNum());
                            startActivity(intent);
                        }
                    });
                    rvList.setAdapter(adapter);
                } else {
                    adapter.setNewData(list);
                }
                // 一次返回全部未读消息，没有下一页
                adapter.loadMoreEnd(true);
                updateReadStatus(list);
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                swipeLayout.setRefreshing(false);
                showSnackbarShort("获取新消息失败：" + msg);
            }
        }, acty);
    }

    /**
     * 把已显示的消息标记为已读，id 以逗号分隔
     */
    private void updateReadStatus(List<MomentStatusEntity> list) {
        // With nothing to mark, no request is made and this load sets no result code.
        if (list.size() == 0) {
            return;
        }
        // Example: ids 5, 8 and 12 give "5,8,12"; a comma goes before every id except the first.
        StringBuilder ids = new StringBuilder();
        for (MomentStatusEntity entity : list) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(entity.getId());
        }
        BaseHttpRequestUtilInApp.updateReadStatus(ids.toString(), new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                // Set only once the server confirms, so a failed mark leaves this load without an
                // OK result.
                setResult(RESULT_OK);
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarShort("消息标记已读失败：" + msg);
            }
        }, acty);
    }
}
