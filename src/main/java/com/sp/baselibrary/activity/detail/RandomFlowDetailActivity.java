/*
 * Opens the flow detail page in random-flow mode by putting ARG_ISRANDOMFLOW on the intent before
 * the parent's init runs.
 */
package com.sp.baselibrary.activity.detail;

/**
 * "随到即办"协作单详情：流程详情页的协作单模式
 */
public class RandomFlowDetailActivity extends FlowDetailActivity {

    @Override
    protected void init() {
        // ButterKnife 只找到本类的 _ViewBinding(仅 llBtns)，父类页面的其余控件按父类绑定
        new FlowDetailActivity_ViewBinding(this);
        getIntent().putExtra(ARG_ISRANDOMFLOW, true);
        super.init();
    }
}
