/*
 * Shows a flow map as a vertical list. It reads the flow ids, titles and random-flow flag from the
 * launching Intent and requests the map entries over HTTP. On success it fills the base list's
 * RecyclerView with a FlowMapAdapter that receives those same values. On failure the message is
 * shown in a snackbar.
 */
package com.sp.baselibrary.activity.detail;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.adapter.FlowMapAdapter;
import com.sp.baselibrary.entity.FlowMapEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowMapDetailActivity extends BaseListActivity {
	/**
	 * Intent extra keys that callers must use when starting this activity.
	 */
	public static final String ARG_FID = "fid";
	public static final String ARG_RID = "rid";
	public static final String ARG_TID = "tid";
	public static final String ARG_FLOW_TITLE = "flowTitle";
	public static final String ARG_FLOW_NAME = "flowName";
	public static final String ARG_ISRANDOMFLOW = "israndomflow";

	String fid;
	String tid;
	String rid;
	boolean isRandomflow;
	String flowTitle;
	String flowName;
	private List<FlowMapEntity> lstFlowMap = new ArrayList<>();

	@Override
	protected void init() {
		// Assigned before super.init() so the flag is already set while the base class
		// initialises.
		isNeedItemDecoration = false;
		super.init();
	}

	@Override
	protected void initData(int pageNum) {
		setTitleText(getString(R.string.flow_map));
		Intent intent = getIntent();
		fid = intent.getStringExtra(ARG_FID);
		tid = intent.getStringExtra(ARG_TID);
		rid = intent.getStringExtra(ARG_RID);
		isRandomflow = intent.getBooleanExtra(ARG_ISRANDOMFLOW, false);
		flowTitle = intent.getStringExtra(ARG_FLOW_TITLE);
		flowName = intent.getStringExtra(ARG_FLOW_NAME);
		// For a random flow, a fixed value is sent in place of tid; rid and fid are sent in both
		// cases.
		BaseHttpRequestUtil.getFlowMap(isRandomflow ? "412" : tid, rid, fid, new BaseHttpRequestUtil.SuccessCallback() {
			@Override
			public void onSuccess(Object resObj) {
				ResEnv responseObj = (ResEnv) resObj;

				lstFlowMap = (List<FlowMapEntity>) responseObj.getContent();
				// An empty result sets no new adapter, so whatever the list showed before stays in
				// place.
				if (lstFlowMap.size() > 0) {
					adapter = new FlowMapAdapter(acty, lstFlowMap, fid, rid, isRandomflow, flowTitle, flowName);

					LinearLayoutManager layoutManager = new LinearLayoutManager(acty);

					rvList.setLayoutManager(layoutManager);
					rvList.setAdapter(adapter);
				}
			}
		}, new BaseHttpRequestUtil.FailCallback() {
			@Override
			public void onFail(String msg) {
				// The failure message is shown as given, in a long snackbar.
				showSnackbarLong(msg);
			}
		}, acty);
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_base_list;
	}
}
