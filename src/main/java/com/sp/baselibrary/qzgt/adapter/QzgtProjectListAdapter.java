/*
 * Binds project rows, showing attr1 as the project name, attr2 as a second line and attr4 as a
 * "true"/"false" favourite flag drawn as a star. A tap on the row hands the entity to the listener
 * held by the base class. A tap on the star flips attr4 first, then sends an add or delete request
 * built from attr1, attr2 and attr5. On success the list is redrawn, a RefreshDataMessageEvent is
 * posted and a snackbar is shown; on failure the flag is restored and the error is shown. The
 * snackbars require the activity passed in to be a BaseActivity.
 */
package com.sp.baselibrary.qzgt.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.qzgt.message.RefreshDataMessageEvent;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QzgtProjectListAdapter extends ReportCommonEntityListAdapter {

    public QzgtProjectListAdapter(Activity acty, int layoutResId, List<ReportCommonEntity> data) {
        super(acty, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // 列表中实际存放的是单个ReportCommonEntity
        final ReportCommonEntity item = (ReportCommonEntity) o;
        helper.setText(R.id.tvPrjName, item.getAttr1());
        helper.setText(R.id.tvAttr1, item.getAttr2());
        // Boolean.valueOf is true only for "true" ignoring case; null or any other text shows the
        // empty star.
        if (Boolean.valueOf(item.getAttr4())) {
            helper.setImageResource(R.id.ivFav, R.mipmap.fav_on);
        } else {
            helper.setImageResource(R.id.ivFav, R.mipmap.fav_off);
        }
        helper.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps are ignored until a listener has been set.
                if (null != myOnItemClickListener) {
                    myOnItemClickListener.onItemClick(item);
                }
            }
        });

        helper.setOnClickListener(R.id.ivFav, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFav is the new state: attr4 "false" gives isFav true, attr4 becomes "true" and
                // act becomes "add".
                final boolean isFav = !Boolean.valueOf(item.getAttr4());
                item.setAttr4(String.format("%b", isFav));
                final String act = isFav ? "add" : "delete";
                BaseHttpRequestUtilInApp.favouriteProject(act, item.getAttr1(), item.getAttr2(), item.getAttr5(), 0, new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        // The redraw makes the star match the attr4 value that was already changed
                        // before the request.
                        QzgtProjectListAdapter.this.notifyDataSetChanged();
                        //关注项目成功后，通知刷新
                        EventBus.getDefault().post(new RefreshDataMessageEvent("关注项目"));
                        if (act.equals("add"))
                            ((BaseActivity) acty).showSnackbarLong("关注成功");
                        else
                            ((BaseActivity) acty).showSnackbarLong("取消关注成功");
                    }
                }, new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String error) {
                        // Puts back the previous value: for example, a failed "add" sets attr4
                        // back to "false".
                        item.setAttr4(String.format("%b", !isFav));
                        ((BaseActivity) acty).showSnackbarLong(error);
                    }
                }, null);
            }
        });
    }

}
