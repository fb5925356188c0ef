/*
 * Shows a news-style record: a header block for selected fields, an HTML body, and the remaining
 * fields rendered as normal form rows. init first runs the inherited TableDetailFragment setup,
 * then reads "newsAttrs", a comma-separated list of field names matched by position. The first
 * match goes to the title, the second, third and fifth become "name:value" lines, and the fourth
 * is loaded as HTML into the WebView. Every other column with isshow "1" is converted by
 * entity2Map into the inherited field list and laid out by a single FieldMaker. The header views
 * are wired by the matching ViewBinding class.
 */
package com.sp.baselibrary.activity.detail.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.tools.CommonTools;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class NewsTableDetailMainFragment extends TableDetailFragment {

    @BindView(R.id.llNewsAttrs)
    LinearLayout llNewsAttrs;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAttr1)
    TextView tvAttr1;
    @BindView(R.id.tvAttr2)
    TextView tvAttr2;
    @BindView(R.id.tvAttr3)
    TextView tvAttr3;
    @BindView(R.id.webviewContent)
    WebView webviewContent;
    /**
     * The raw comma-separated attribute field names from the "newsAttrs" argument.
     */
    private String sNewsAttrs;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_detail_news, container, false);
        // llFields is the inherited container that init later fills with the FieldMaker views.
        llFields = view.findViewById(R.id.llFields);

        return view;
    }

    @Override
    protected void init() {
        // entity, tid, rid and infoType are inherited and read only after this setup has run.
        super.init();
        // Forces entity2Map to build fields in existing-record mode.
        isNewRecord = false;
        // This local list of names shadows this.listFields, which holds the field maps passed to
        // FieldMaker.
        List<String>listFields =new ArrayList<>();
        sNewsAttrs = getArguments().getString("newsAttrs");
        if (!TextUtils.isEmpty(sNewsAttrs)){
            // For example, "title,author,date,content,source" maps positions 0 to 4 to the title,
            // attr1, attr2, the HTML body and attr3.
            listFields = Arrays.asList(sNewsAttrs.split(","));
        }

        if (entity!=null&&entity.getRecord()!=null){
            this.listFields = new ArrayList<>();

            // i runs over the record ids and picks each field's value at that position; the header
            // fields always use value 0.
            int indxRecord = entity.getRecord().getId().size();
            for (int i = 0; i < indxRecord; i++) {
                int indexField =entity.getRecord().getField().size();
                for (int j = 0; j < indexField; j++) {
                    TableRecordEntity.Field column = entity.getRecord().getField().get(j);
                    // With names present, the header is shown, each matched column is consumed by
                    // continue, and any other column falls through to the normal field list.
                    if (listFields.size()>0){
                        llNewsAttrs.setVisibility(View.VISIBLE);
                        if(listFields.get(0).equals(column.getEnfield())){
                            tvTitle.setText(column.getFieldval().get(0));
                            continue;
                        }
                        if(listFields.size()>1&&listFields.get(1).equals(column.getEnfield())){
                            tvAttr1.setText(String.format("%s:%s",column.getFieldname(),column.getFieldval().get(0)));
                            continue;
                        }
                        if(listFields.size()>2&&listFields.get(2).equals(column.getEnfield())){
                            tvAttr2.setText(String.format("%s:%s",column.getFieldname(),column.getFieldval().get(0)));
                            continue;
                        }
                        if(listFields.size()>3&&listFields.get(3).equals(column.getEnfield())){
                            webviewContent.setWebViewClient(new MyWebViewClient());
                            webviewContent.setMinimumHeight(CommonTools.dip2px(acty,10));
                            webviewContent.getSettings().setJavaScriptEnabled(true);
                            webviewContent.getSettings().setSupportZoom(true);
                            // Limits image width, so "<img src=a>" becomes "<img
                            // style='max-width:90%;height:auto;' src=a>".
                            String dataWithCSS = column.getFieldval().get(0).replace("<img", "<img style='max-width:90%;height:auto;'");
                            webviewContent.loadDataWithBaseURL(String.format(Locale.CHINA,"%s://%s:%d",
                                    RuntimeParams.getServerProtocol(), RuntimeParams.getServerIp(),Integer.valueOf(RuntimeParams.getServerPort())),
                                    dataWithCSS,"text/html","utf-8","");
                            continue;
                        }
                        if (listFields.size()>4){
                            if(listFields.get(4).equals(column.getEnfield())){
                                tvAttr3.setText(String.format("%s:%s",column.getFieldname(),column.getFieldval().get(0)));
                                continue;
                            }
                        }
                        if("1".equals(column.getIsshow()))this.listFields.add(entity2Map(entity.getRecord().getField().get(j),column.getFieldval().get(i),isNewRecord));
                        continue;
                    }
                    if ("1".equals(column.getIsshow()))this.listFields.add(entity2Map(entity.getRecord().getField().get(j),column.getFieldval().get(i),isNewRecord));
                }
            }
            // One FieldMaker holds every remaining field and is registered in lstFieldMakers, and
            // each of its views is appended to llFields in order.
            FieldMaker base = new FieldMaker(getActivity(), this, this.listFields);
            base.setTid(tid);
            base.setRid(rid);
            base.setInfoType(infoType);
            lstFieldMakers.add(base);
            int count = base.getCount();
            for(int i=0;i<count;i++){
                View v = base.getView(i);
                llFields.addView(v);
            }
        }
    }

    /**
     * Keeps link navigation inside the same WebView and shows the loading dialog from page start
     * until page finish.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the URL was handled here, after loading it in this
            // view.
            view.loadUrl(url);
            return true;
        }

        /**
         * 页面开始加载
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoadingDialog();
        }

        /**
         * 页面加载结束
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoadingDialog();
        }


    }

}
