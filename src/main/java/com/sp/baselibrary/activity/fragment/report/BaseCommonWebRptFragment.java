/*
 * Displays a report as a web page in an X5WebView. initDiagramData looks up the web view and
 * progress bar, then turns the report URL into a forwarding URL with makeForwardUrl. initWebView
 * shows the progress bar, loads the page, attaches interWebListener to both the chrome client and
 * the view client, and keeps touch gestures inside the page. The listener moves the progress bar
 * on startProgress and hides it on hindProgressBar; error and title callbacks are ignored.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.ycbjie.webviewlib.bridge.DefaultHandler;
import com.ycbjie.webviewlib.inter.InterWebListener;
import com.ycbjie.webviewlib.view.X5WebView;
import com.ycbjie.webviewlib.widget.WebProgress;

/**
 *
 * @ClassName: BaseCommonWebRptFragment
 * @Description: 网页非表格展示
 * 
 */
public class BaseCommonWebRptFragment extends BaseCommonRptFragment {

  private String url;
  private X5WebView webview;
  private WebProgress progress;

  public BaseCommonWebRptFragment(ReportEntity reportEntity) {
    super(reportEntity);
  }

  @Override
  public void initDiagramData() {
    webview = (X5WebView) rootView.findViewById(R.id.webview);
    progress = (WebProgress) rootView.findViewById(R.id.progress);
    url = BaseHttpRequestUtil.makeForwardUrl(reportEntity.getUrl());

    initWebView();
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(this.getArguments().getInt("layoutId", R.layout.report_web), container, false);
  }

  @Override
  protected void init() {
    initData();
  }

  private void initWebView() {
    // The bar is made visible before loading; it stays visible until the listener's
    // hindProgressBar hides it.
    progress.show();
    progress.setColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
    webview.loadUrl(url);
    // One listener instance serves both clients, so progress and completion from either one drive
    // the same bar.
    webview.getX5WebChromeClient().setWebListener(interWebListener);

    webview.getX5WebViewClient().setWebListener(interWebListener);

    webview.setOverScrollMode(X5WebView.OVER_SCROLL_IF_CONTENT_SCROLLS);
    webview.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // 让父容器不拦截触摸事件，由网页自行处理滑动
        webview.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event to the web view's own handling; the line above only
        // stops the parent from stealing the gesture.
        return false;
      }
    });

    initWebViewBridge();



  }


  /**
   * Java和JS交互监听
   */
  @JavascriptInterface
  public void initWebViewBridge(){
    webview.setDefaultHandler(new DefaultHandler());
  }

  /**
   * Created with the fragment but reads progress only when a callback fires. Callbacks therefore
   * depend on initDiagramData having already assigned progress.
   */
  private InterWebListener interWebListener = new InterWebListener() {
    @Override
    public void hindProgressBar() {
      progress.hide();
    }

    // Left empty, so a load error keeps whatever the page currently shows.
    @Override
    public void showErrorView(int type) {

    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void startProgress(int newProgress) {
      progress.setWebProgress(newProgress);
    }
  };
}
