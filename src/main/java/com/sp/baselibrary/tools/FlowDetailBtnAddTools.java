/*
 * Builds a row of flow action buttons inside a LinearLayout from a list of FlowBtnEntity and
 * passes their clicks to a listener. initFlowButtons first sorts the list in place by id, then
 * fills the container. When there are more than four entries, the id-100 entry is moved to index
 * 2, and only the first three buttons plus a "更多" button are shown. That button opens a
 * PopMenuDialog listing entries 3 onward. Every button click passes through a 500 ms debounce kept
 * in lastClickTime.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.FlowBtnEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FlowDetailBtnAddTools {

    protected Activity acty;
    LinearLayout llBtns;
    /**
     * Holds the caller's own list reference, so the sorting and reordering below change the
     * caller's list too.
     */
    private List<FlowBtnEntity> moreButtonList;
    OnFlowBtnClickListener onFlowBtnClickListener;

    public FlowDetailBtnAddTools(Activity acty, LinearLayout llBtns,
                                 List<FlowBtnEntity> moreButtonList,
                                 OnFlowBtnClickListener onFlowBtnClickListener) {
        this.acty = acty;
        this.llBtns = llBtns;

        this.moreButtonList = moreButtonList;
        this.onFlowBtnClickListener = onFlowBtnClickListener;
    }

    /**
     * 初始化流程按钮
     */
    public void initFlowButtons() {

        // An empty or null list returns before addFlowButtons, so existing views and the
        // visibility of llBtns are left as they were.
        if (moreButtonList == null || moreButtonList.isEmpty()) {
            return;
        }

        // 1. 按照 ID 从小到大排序
        sortButtonList();

        // 2. 动态添加按钮（规则：最多显示 3 个按钮 + "更多" 按钮）
        addFlowButtons();
    }

    /**
     * 按照按钮 ID 从小到大排序，超过4个按钮时把 ID 为100的按钮放到第3个位置
     */
    private void sortButtonList() {

        if (moreButtonList == null || moreButtonList.isEmpty()) {
            return;
        }

        // 排序（按 ID 升序）
        Collections.sort(moreButtonList, new Comparator<FlowBtnEntity>() {
            @Override
            public int compare(FlowBtnEntity o1, FlowBtnEntity o2) {
                return Integer.compare(o1.getBtnId(), o2.getBtnId());
            }
        });

        // Index 2 is the third and last directly visible slot, so id 100 stays on screen instead
        // of falling into the dialog. For example, ids 1,2,3,4,5,100 become 1,2,3,4,5, then
        // 1,2,100,3,4,5, showing 1,2,100 and putting 3,4,5 in the dialog.
        int hasMoreBtnIndex = 2;

        if (moreButtonList.size() > 4) {

            hasMoreBtnIndex = Math.max(0, hasMoreBtnIndex);

            FlowBtnEntity temp = null;

            int position = -1;

            //1.先去掉ID为100的数据
            for (int i = 0; i < moreButtonList.size(); i++) {
                // Only the first entry with id 100 is moved.
                if (moreButtonList.get(i).getBtnId() == 100) {
                    temp = moreButtonList.get(i);
                    position = i;
                    break;
                }
            }

            if (temp != null) {

                moreButtonList.remove(position);
                //2.再把ID为100的数据放到对应位置
                int sizeTemp = moreButtonList.size();
                // Keeps the insert index within 0..size so add cannot throw
                // IndexOutOfBoundsException.
                int hasMoreBtnIndexTemp = hasMoreBtnIndex > sizeTemp ? sizeTemp : hasMoreBtnIndex;
                moreButtonList.add(hasMoreBtnIndexTemp, temp);
            }
        }

    }

    /**
     * 动态添加流程按钮
     * 规则：
     * 1. 无按钮：隐藏容器
     * 2. ≤4个按钮：全部显示
     * 3. >4个按钮：显示前3个 + "更多"按钮
     */
    private void addFlowButtons() {

        // Clears earlier buttons so a repeated call does not duplicate them.
        llBtns.removeAllViews();

        if (moreButtonList == null || moreButtonList.isEmpty()) {
            llBtns.setVisibility(View.GONE);
            return;
        }

        if (moreButtonList.size() > 4) {
            // 超过4个按钮，显示前3个 + "更多"按钮

            for (int i = 0; i < 3; i++) {
                FlowBtnEntity btn = moreButtonList.get(i);
                Button button = createFlowButton(btn);
                llBtns.addView(button);
            }

            // 添加"更多"按钮（id = -1）
            FlowBtnEntity moreBtn = new FlowBtnEntity(-1, "更多");
            Button moreButton = createFlowButton(moreBtn);
            llBtns.addView(moreButton);
        } else {
            // 4个或以下按钮，全部显示

            for (FlowBtnEntity btn : moreButtonList) {
                Button button = createFlowButton(btn);
                llBtns.addView(button);
            }
        }

    }

    /**
     * 创建流程按钮
     *
     * @param btnEntity 按钮实体
     * @return Button 按钮视图
     */
    private Button createFlowButton(FlowBtnEntity btnEntity) {
        // Weights split the row width. With buttons 1, 2, 100 and "more", the weights are
        // 3+3+6+2=14, so id 100 gets 6/14 of the row and "more" gets 2/14.
        int bgRes = R.drawable.selector_btn_green;
        int weight = 2;
        switch (btnEntity.getBtnId()) {
            case -1:
                bgRes = R.drawable.selector_btn_deep_teal;
                break;
            case 1:
            case 2:
            case 3:
                bgRes = R.drawable.selector_btn_yellow;
                weight = 3;
                break;
            case 4:
            case 5:
                bgRes = R.drawable.selector_btn_red;
                weight = 3;
                break;
            case 100:
                bgRes = R.drawable.selector_btn_blue;
                weight = 6;
                break;
            default:
                weight = 3;
                break;
        }


        // Copied to a final local so the anonymous click listener can capture it.
        final int btnId = btnEntity.getBtnId();

        Button btn = new Button(acty);

        // Zero width with a weight lets the LinearLayout size the buttons by weight alone.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
        layoutParams.setMargins(CommonTools.dip2px(acty, 2), CommonTools.dip2px(acty, 2), CommonTools.dip2px(acty, 2), CommonTools.dip2px(acty, 2));

        btn.setLayoutParams(layoutParams);

        btn.setText(btnEntity.getName());

        btn.setTextColor(acty.getResources().getColor(R.color.white));

        btn.setBackgroundResource(bgRes);

        btn.setTextSize(14);

        // All buttons from this instance share one needIgnoreClick timestamp, so the debounce
        // spans buttons.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (needIgnoreClick()) {
                    return;
                }

                // subList is a live view of moreButtonList from index 3, read when the button is
                // clicked rather than when it was built.
                if (btnId == -1) {
                    // 点击"更多"按钮，显示弹窗
                    showMoreButtonsDialog(moreButtonList.subList(3, moreButtonList.size()));
                } else {

                    if (onFlowBtnClickListener != null) {
                        onFlowBtnClickListener.onFlowBtnClick(btnId);
                    }
                }
            }
        });
        return btn;
    }

    /**
     * Holds the most recently shown dialog; each "more" click builds a new one.
     */
    PopMenuDialog flowBtnDialog;

    /**
     * 显示"更多"按钮弹窗
     *
     * @param flowBtnEntities
     */
    private void showMoreButtonsDialog(List<FlowBtnEntity> flowBtnEntities) {


        if (flowBtnEntities == null || flowBtnEntities.isEmpty()) {
            return;
        }

        flowBtnDialog = new PopMenuDialog(acty);
        flowBtnDialog.setTitle("更多操作");

        for (FlowBtnEntity btnEntity : flowBtnEntities) {
            // Dialog item clicks skip needIgnoreClick and send the entry's id straight to the
            // listener.
            flowBtnDialog.addItemAction(new PopItemAction(btnEntity.getName(), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {
                    if (onFlowBtnClickListener != null) {
                        onFlowBtnClickListener.onFlowBtnClick(btnEntity.getBtnId());
                    }
                }
            }));
        }

        // Cancel item with no click handler.
        flowBtnDialog.addItemAction(new PopItemAction(acty.getResources().getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));

        int[] location = new int[2];
        llBtns.getLocationOnScreen(location);

        flowBtnDialog.show();
    }


    /**
     * 防止快速点击
     */
    public long lastClickTime;

    /**
     * Compares uptimeMillis against the last accepted click, and only accepted clicks update the
     * timestamp. Clicks at 1000, 1300 and 1600 give accepted, ignored (300 ms gap) and accepted
     * (600 ms since 1000).
     */
    private boolean needIgnoreClick() {

        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Callers receive the id of a real entry, clicked either as a direct button or as a dialog
     * item.
     */
    public interface OnFlowBtnClickListener {
        /**
         * 流程按钮点击事件
         *
         * @param btnId 按钮ID
         */
        void onFlowBtnClick(int btnId);
    }
}
