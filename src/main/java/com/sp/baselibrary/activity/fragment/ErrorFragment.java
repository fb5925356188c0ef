/*
 * Placeholder screen that shows a "not yet implemented" message built from the title in its
 * arguments, or just the title when the reset flag is set.
 */
package com.sp.baselibrary.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.netv3.utils.StringUtils;

public class ErrorFragment extends BaseFragment{

    public static final String ARGUMENT_TITLE = "title";
    public static final String RESET_MESSAGE_CONTENT = "reset_message_content";

    @BindView(R.id.tvShow)
    TextView tvShow;

    /**
     * Taken from the RESET_MESSAGE_CONTENT argument; false when absent.
     */
    boolean isResetMessageContent = false;

    public  ErrorFragment() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_error, container, false);
    }

    @Override
    protected void init() {
        // The arguments bundle is read without a null check, so the fragment must be created with
        // one.
        Bundle bundle = getArguments();
        String title = bundle.getString(ARGUMENT_TITLE);
        isResetMessageContent = bundle.getBoolean(RESET_MESSAGE_CONTENT);

        if (StringUtils.isEmpty(title)) {
            title = "";
        }
        // With the reset flag a non-empty title is shown verbatim; without it the title is wrapped
        // in 【】 and followed by the not-implemented text. An empty or null title gives the bare
        // text in both cases.
        if (isResetMessageContent) {
            tvShow.setText(!StringUtils.isEmpty(title) ? "" + title : "暂未实现");
        } else {
            tvShow.setText(!StringUtils.isEmpty(title) ? "【" + title + "】暂未实现" : "暂未实现");
        }
    }
}
