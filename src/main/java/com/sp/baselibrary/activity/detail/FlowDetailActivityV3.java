/*
 * Hosts a NewLevelTableDetailFragment that receives this activity's launch extras as its
 * arguments. The header back button and the system back key both open the "/spmobile/main" route
 * first when this activity is the task root, then finish.
 */
package com.sp.baselibrary.activity.detail;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.detail.fragment.NewLevelTableDetailFragment;
import com.sp.baselibrary.tools.AndroidBug5497Workaround;

public class FlowDetailActivityV3 extends BaseActivity {
	@Override
	protected int getContentView() {
		return R.layout.activity_flow_detail_v3;
	}

	@Override
	protected void init() {
		AndroidBug5497Workaround.assistActivity(acty);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing beneath it in the task, finishing alone would leave the app, so the
				// main route is opened first.
				if (isTaskRoot()) {
					ARouter.getInstance().build("/spmobile/main").navigation();
				}
				finish();
			}
		});
		setTitleText("流程详情");

		NewLevelTableDetailFragment fragment = new NewLevelTableDetailFragment();
		Bundle b = getIntent().getExtras();
		fragment.setLazeLoad(false);
		// The launch extras are handed on as they are, so the fragment reads the same keys the
		// caller put on the Intent.
		fragment.setArguments(b);
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

	@Override
	public void onBackPressed() {
		if (isTaskRoot()) {
			ARouter.getInstance().build("/spmobile/main").navigation();
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
