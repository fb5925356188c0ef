package com.sp.baselibrary.entity;

/**
 * RxBus 事件：要求 ChartWebFragment 重新加载页面，url 为发起刷新的地址。
 */
public class ChartWebRefreshEntity {
    private String url;

    public ChartWebRefreshEntity(String url) {
        this.url = url;
    }
}
