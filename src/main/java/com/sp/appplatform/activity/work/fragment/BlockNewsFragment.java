/*
 * Fetches the newest record from a news table and shows its title and picture in a card, then
 * opens either that record's detail screen or a full news list when clicked. init sets the image
 * options first and then starts the request. The asynchronous success callback fills the fields
 * rid and title, which the click handler later reads. A click before the request succeeds, or
 * after it returns no records, sends null for both.
 */
package com.sp.appplatform.activity.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sp.appplatform.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.NewsDataListActivity;
import com.sp.baselibrary.activity.detail.NewsTableDetailActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

import java.util.List;

public class BlockNewsFragment extends BaseFragment {

    @BindView(4997)
    ImageView ivMain;
    @BindView(6008)
    TextView tvDesc;

    /**
     * Replaced in init with a placeholder plus center-crop and 10-pixel rounded corners; the fetch
     * callback applies whatever this holds, so init sets it before calling getNews.
     */
    private RequestOptions options = new RequestOptions();
    private String rid;
    private String title;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_block_news, container, false);
    }

    @Override
    protected void init() {
        options = options.placeholder(R.mipmap.top_text_10_12_bg).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        getNews();
    }

    /**
     * Requests records sorted by issue time descending, with only the title as a view field and a
     * status condition, so the first returned record is the newest matching one.
     */
    private void getNews() {
        String tid = "新闻发布";
        String issueTimeName = "issuetime";
        String titleName = "newstitle";

        TableListEntity.Request request = new TableListEntity.Request();
        request.setOrderfield(issueTimeName);
        request.setOrderby("desc");
        request.setIspower("0");
        request.setPage("0");
        request.setViewfield(titleName);
        request.setTableid(tid);
        String condition = " status ='已发布' ";
        request.setCondition(condition);
        request.setReadStatus(1);
        BaseHttpRequestUtil.getReadStatusMarkedData(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resultObj = (ResEnv) resObj;
                List<List<TableListEntity.Field>> lstNews = null;
                TableListEntity resultContent;
                // The assignment inside the condition casts the content only after the envelope
                // and its content are known to be non-null, leaving lstNews null otherwise.
                if (resultObj != null && resultObj.getContent() != null && (resultContent = (TableListEntity) resultObj.getContent()) != null)
                    lstNews = resultContent.getLstRecords();

                // A null or empty record list takes the else branch and shows fixed placeholder
                // text instead of a title or image.
                if (lstNews != null && lstNews.size() > 0) {
                    List<TableListEntity.Field> headNews = lstNews.get(0);

                    // The first field of the record is read as the title, matching the single
                    // requested view field; an empty title leaves the existing text unchanged.
                    title = headNews.get(0).getVal();
                    if (!TextUtils.isEmpty(title)) tvDesc.setText(title);

                    // The last field of the record is kept as the record id; it serves both as the
                    // picture lookup key and as the id passed to the detail screen.
                    rid = headNews.get(headNews.size() - 1).getVal();
                    String url = BaseHttpRequestUtil.showPicture("31", rid, "pictures");
                    // The request is tied to this fragment, so Glide manages it with the
                    // fragment's lifecycle.
                    Glide.with(BlockNewsFragment.this).load(new GlideUrlWithoutSession(url)).apply(options).into(ivMain);
                } else {
                    tvDesc.setText("暂无新闻");
                }
            }

        }, new BaseHttpRequestUtil.FailCallback() {

            @Override
            public void onFail(String errorMsg) {
                // On failure only a snackbar appears; the text, image, rid and title keep their
                // earlier values.
                showSnackbarShort("获取新闻失败：" + errorMsg);
            }
        }, acty);
    }

    /**
     * Both the card root and the more link route here, and the branch is chosen by the clicked
     * view's id.
     */
    @OnClick({5614, 6072})
    void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.rlRoot) {
            Intent intentNewsDetail = new Intent(acty, NewsTableDetailActivity.class);
            intentNewsDetail.putExtra("tid", "新闻发布");
            // rid is null until a fetch has succeeded with at least one record.
            intentNewsDetail.putExtra("rid", rid);
            intentNewsDetail.putExtra("ACT", "DETAIL");
            intentNewsDetail.putExtra("newsAttrs", "newstitle,issueman,issuetime,content,newsclass");
            intentNewsDetail.putExtra("title", title);
            acty.startActivity(intentNewsDetail);
        } else if (id == R.id.tvMore) {
            TableListEntity.Request requestNews = new TableListEntity.Request();
            requestNews.setTableid("新闻发布");
            // The full list accepts three status values, while the card accepts only one.
            requestNews.setCondition(" (status='已发布' or status='已审核' or status='已审批' ) ");
            requestNews.setOrderfield("issuetime");
            requestNews.setViewfield(" issuetime newstitle newsclass pictures ");
            requestNews.setOrderby("DESC");

            Intent intentMoreNews = new Intent(acty, NewsDataListActivity.class);

            intentMoreNews.putExtra("request", requestNews);
            intentMoreNews.putExtra("isWithPic", true);
            intentMoreNews.putExtra("newsAttrs", "newstitle,issueman,issuetime,content,newsclass");
            intentMoreNews.putExtra("title", "新闻");

            acty.startActivity(intentMoreNews);
        }
    }
}
