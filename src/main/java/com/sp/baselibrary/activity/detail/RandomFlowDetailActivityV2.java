/*
 * Opens the newer flow detail page in random-flow mode by putting ARG_ISRANDOMFLOW on the intent
 * before the parent's init runs.
 */
package com.sp.baselibrary.activity.detail;

/**
 * "随到即办"协作单详情(新版)：新版流程详情页的协作单模式
 */
public class RandomFlowDetailActivityV2 extends FlowDetailActivityV4 {

    @Override
    protected void init() {
        // ButterKnife 只找到本类的 _ViewBinding(llBtns、layoutFragments)，父类页面的其余控件按父类绑定
        new FlowDetailActivityV4_ViewBinding(this);
        getIntent().putExtra(ARG_ISRANDOMFLOW, true);
        super.init();
    }
}
