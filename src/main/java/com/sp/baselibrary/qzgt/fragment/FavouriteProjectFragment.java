/*
 * Shows the logged-in user's favourite projects in a paged swipe-menu list. Users can unfollow
 * through a right swipe menu, reorder by long-press drag, or tap to open a project detail screen.
 * init puts the first query into the fragment arguments before super.init(), then wires the menu
 * and the drag listeners. initData fetches page n as server page n-1 and either builds the adapter
 * or updates it. During a drag, iFrom, iTo and isDraging are shared by the move listener and the
 * state listener. On drop, a "move" request is sent, and each successful favourite change reloads
 * the list. An EventBus event only marks the data stale; the reload waits for onResume.
 */
package com.sp.baselibrary.qzgt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.fragment.CommonDataListFragment;
import com.sp.baselibrary.customview.itemdecoration.NoShowLastItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.qzgt.SingleProjectReportMainActivity;
import com.sp.baselibrary.qzgt.adapter.FavouriteProjectAdapter;
import com.sp.baselibrary.qzgt.entity.ProjectInfoEntity;
import com.sp.baselibrary.qzgt.message.RefreshDataMessageEvent;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavouriteProjectFragment extends CommonDataListFragment {

    @Override
    public View initView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_list_with_swipemenu, viewGroup, false);
    }

    @Override
    protected void init() {
        TableListEntity.Request reqParams = new TableListEntity.Request();
        reqParams.setTableid("关注项目");//查询的模块类型，从平台获取
        // Holds the fields requested for each row, separated by spaces. The click handler below
        // reads the rid by position, so this order matters.
        reqParams.setViewfield(" projName projNum enum ename orderNum projId ");//空格分隔

        reqParams.setOrderfield("orderNum");//排序字段
        reqParams.setOrderby("asc");//排序类型 升序降序

        // The condition limits rows to the logged-in user's eNum, built by concatenating that
        // value inside quotes.
        reqParams.setCondition(" enum = '" + RuntimeParams.getLoginInfoEntity().geteNum() + "'");//数据查询条件
        // Server pages start at 0, matching initData, which sends page - 1.
        reqParams.setPage("0");

        Bundle bundle;
        // Reuses existing arguments so extras already passed to the fragment are kept next to
        // "request".
        if (getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = getArguments();
        }
        bundle.putParcelable("request", reqParams);
        setArguments(bundle);

        // Turns off the default decoration. initData adds NoShowLastItemDecoration itself when it
        // first creates the adapter.
        isNeedItemDecoration = false;

        super.init();
        //测试拖动
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Only rows of view type 0 get the unfollow item; other view types get no swipe
                // menu. A height of -1 equals MATCH_PARENT, so the item fills the row height.
                if (viewType == 0) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(acty);
                    deleteItem.setText("  取消关注  ").
                            setBackgroundColorResource(R.color.rtp_red)
                            .setTextColor(getResources().getColor(R.color.rtp_white))
                            .setHeight(-1);
                    rightMenu.addMenuItem(deleteItem);
                }
            }
        };
        ((SwipeRecyclerView) rvList).setSwipeMenuCreator(mSwipeMenuCreator);
        ((SwipeRecyclerView) rvList).setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Closes the menu before the request. It then sends "delete" for the record at the
                // tapped position with orderNum 0; the list reloads only if the request succeeds.
                menuBridge.closeMenu();
                actFavProject(position, 0, "delete");
            }
        });

        ((SwipeRecyclerView) rvList).setLongPressDragEnabled(true);// 长按拖拽，默认关闭。
        ((SwipeRecyclerView) rvList).setOnItemStateChangedListener(mOnItemStateChangedListener);
        ((SwipeRecyclerView) rvList).setOnItemMoveListener(new OnItemMoveListener() {//这个要设置一下才能生效长按拖拽功能，否则不生效
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Refuses moves between rows of different view types.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }
                // Subtracts the header count to turn adapter positions into indices of lstRecords.
                int fromPosition = srcHolder.getAdapterPosition() - ((SwipeRecyclerView) rvList).getHeaderCount();
                int toPosition = targetHolder.getAdapterPosition() - ((SwipeRecyclerView) rvList).getHeaderCount();
                // iFrom is set only on the first move step of a drag, while iTo is overwritten on
                // each step. A drag from 0 through 1 to 2 ends with iFrom 0 and iTo 2.
                if (iFrom == -1 && isDraging) {
                    iFrom = fromPosition;
                }
                iTo = toPosition;

                // 切换item
                Collections.swap(lstRecords, fromPosition, toPosition);
                //切换后的结果提交
                adapter.notifyItemMoved(fromPosition, toPosition);//如果与服务器交互，这个可以不写，直接请求接口刷新数据
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }

        });
    }

    /**
     * Reads projNum, projName and projId from the record at the given index. It calls
     * favouriteProject with the action and orderNum, reloads on success and shows the server
     * message on failure.
     */
    private void actFavProject(int iFrom,int orderNum,String act){
        String projName = "";
        String projNum = "";
        String projId = "";

        int iMatchField = 0;
        for (TableListEntity.Field field : lstRecords.get(iFrom)) {
            if (field.getEnf().equals("projNum")) {
                projNum = field.getVal();
                iMatchField++;
            } else if (field.getEnf().equals("projName")) {
                projName = field.getVal();
                iMatchField++;
            } else if (field.getEnf().equals("projId")) {
                projId = field.getVal();
                iMatchField++;
            }
            if (iMatchField == 3) {//提升效率，跳出循环
                break;
            }
        }
        // Stops without a request when fewer than three fields were matched, naming the project in
        // the message.
        if (iMatchField < 3) {//项目信息不全
            showSnackbarLong("操作的项目信息不全，请联系管理员：" + projName);
            return;
        }
        BaseHttpRequestUtilInApp.favouriteProject(act, projNum, projName, projId,orderNum,
               new BaseHttpRequestUtilInApp.SuccessCallback() {
                   @Override
                   public void onSuccess(Object resObj) {
                       onRefresh();
                   }
               }, new BaseHttpRequestUtilInApp.FailCallback() {
                   @Override
                   public void onFail(String msg) {
                       showSnackbarLong(msg);
                   }
               }, null);
    }

    /**
     * A drag highlights the row. When the row returns to idle, the highlight is removed and any
     * move made during the drag is sent to the server.
     */
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            //actionState：ACTION_STATE_DRAG，拖拽；ACTION_STATE_IDLE，静止；ACTION_STATE_SWIPE，拖动；

            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {

                isDraging = true;

                viewHolder.itemView.findViewById(R.id.llRoot).setBackgroundResource(R.color.font_pressed);

            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

                viewHolder.itemView.findViewById(R.id.llRoot).setBackgroundResource(R.color.rtp_white);

                isDraging = false;

                // iTo is above -1 only if onItemMove ran during this drag, so a long press without
                // moving sends nothing. Because of the swaps, the record now at iTo is the dragged
                // one. It is sent with orderNum iTo + 1: a drop at index 2 gives orderNum 3.
                if (iTo > -1) {
                    //与后边的进行交换
                    actFavProject(iTo, iTo + 1, "move");
                }

                // Resets both indices so the next drag starts with no recorded positions.
                iFrom = iTo = -1;
            }
        }

    };

    /**
     * iFrom is the first source index of the current drag and iTo is its latest target; -1 means
     * no move yet.
     */
    private int iFrom = -1;
    private int iTo = -1;

    /**
     * Set to true when the drag state begins and to false when the row returns to idle. While it
     * is false, onItemMove does not set iFrom.
     */
    private boolean isDraging = false;

    @Override
    protected void initData(final int page) {

        // Clears the stale flag, since this load brings fresh data.
        isNeedRefresh = false;

        TableListEntity.Request reqParams = new TableListEntity.Request();
        reqParams.setTableid("关注项目");//查询的模块类型，从平台获取
        reqParams.setViewfield(" projName projNum enum ename orderNum projId ");//空格分隔

        reqParams.setOrderfield("orderNum");//排序字段
        reqParams.setOrderby("asc");//排序类型 升序降序

        reqParams.setCondition(" enum = '" + RuntimeParams.getLoginInfoEntity().geteNum() + "'");//数据查询条件

        //第0页是第一页，持续增加
        reqParams.setPage((page - 1) + "");

        BaseHttpRequestUtil.queryTableList(reqParams, new BaseHttpRequestUtil.SuccessCallback() {

            @Override
            public void onSuccess(Object resObj) {
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                }
                swipeLayout.setEnabled(true);
                // The current page is saved only after a successful response.
                FavouriteProjectFragment.this.page = page;

                ResEnv<TableListEntity> res = (ResEnv<TableListEntity>) resObj;

                // When the response or its content is null, the refresh spinner stops and the
                // empty view is allowed. Load-more is marked failed only for pages after the
                // first.
                if (null == res || null == res.getContent()) {
                    // 获取数据返回失败
                    swipeLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.isUseEmpty(true);
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }

                } else {
                    TableListEntity tableList = res.getContent();
                    if (null != tableList) {
                        List<List<TableListEntity.Field>> lstRecordsInfo = tableList.getLstRecords();//单据基本信息，摘要
                        if (null != lstRecordsInfo && lstRecordsInfo.size() > 0) {//有最新数据返回，可能少于期望数据
                            //单据基本信息列表适配数据
                            if (adapter == null) {
                                lstRecords = lstRecordsInfo;
                                adapter = new FavouriteProjectAdapter(acty, lstRecords);
                                // 允许显示空页面
                                adapter.isUseEmpty(true);
                                adapter.setOnLoadMoreListener(FavouriteProjectFragment.this, rvList);
                                //设置 Item 点击事件
                                ((FavouriteProjectAdapter) adapter).setMyOnItemClickListener(new FavouriteProjectAdapter.MyOnItemClickListener() {
                                    @Override
                                    public void onItemClick(List<TableListEntity.Field> lstRecord) {
                                        // Every row here is a favourite, so the project is marked
                                        // favourited.
                                        ProjectInfoEntity project = new ProjectInfoEntity(lstRecord, true);

                                        Intent intent = new Intent(acty, SingleProjectReportMainActivity.class);
                                        intent.putExtra("tid", "项目信息");
                                        // The rid is the second-to-last field's value, taken by
                                        // position, so it depends on the field order the response
                                        // returns.
                                        intent.putExtra("rid", lstRecord.get(lstRecord.size() - 2).getVal());
                                        intent.putExtra("project", project);
                                        intent.putExtra("title", "项目详情");
                                        acty.startActivity(intent);
                                    }
                                });
                                rvList.setAdapter(adapter);

                                rvList.addItemDecoration(new NoShowLastItemDecoration(ContextCompat.getColor(acty, R.color.font_main_gray))); // item分割线

                            } else {
                                // Page 1, as on pull-to-refresh, replaces the list; later pages
                                // are appended to it.
                                if (lstRecords == null || page == 1) {
                                    lstRecords = lstRecordsInfo;
                                } else {
                                    lstRecords.addAll(lstRecordsInfo);
                                }
                                ((FavouriteProjectAdapter) adapter).setData(lstRecords);
                            }

                            // Page 1 ends the pull-to-refresh spinner. Later pages end the
                            // load-more state instead.
                            if (FavouriteProjectFragment.this.page == 1) {
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                swipeLayout.setEnabled(true);
                                adapter.loadMoreComplete();
                            }

                            //查询的数据少于期望的数据时结束加载更多，有设定才会有返回
                            if (res.getOptions().containsKey("count") && res.getOptions().containsKey("countPerPage")) {
                                if (((int) res.getOptions().get("count")) <
                                        ((int) res.getOptions().get("countPerPage"))) {
                                    if (adapter != null) {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        } else {
                            //没有最新数据返回
                            swipeLayout.setRefreshing(false);
                            swipeLayout.setEnabled(true);
                            if (adapter != null) {
                                if (page == 1 && lstRecords != null) {
                                    lstRecords.clear();
                                    ((FavouriteProjectAdapter) adapter).setData(lstRecords);
                                }
                                adapter.loadMoreEnd(false);
                            }
                        }
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String resultMsg) {
                // On failure the server message is shown and the spinner stops. Load-more is
                // re-enabled, and pages after the first are marked failed so they can be retried.
                showSnackbarLong(resultMsg);
                swipeLayout.setRefreshing(false);
                swipeLayout.setEnabled(true);
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                    if (page > 1) {
                        adapter.loadMoreFail();
                    }
                }
            }
        }, acty);
    }

    private boolean isNeedRefresh = false;

    /**
     * Only events for this table mark the data stale; the reload waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataMessageEvent(RefreshDataMessageEvent event) {
        if ("关注项目".equals(event.getTable())) {
            isNeedRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if an adapter exists, that is, once a first load has returned rows.
        if (isNeedRefresh) {
            if (adapter != null) {
                onRefresh();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because onStart runs on every return to the foreground, while
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
