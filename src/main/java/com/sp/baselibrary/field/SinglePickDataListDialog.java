/*
 * Dialog variant whose constructors both hide the OK button and show Cancel right after the base
 * dialog is built.
 */
package com.sp.baselibrary.field;

import android.app.Activity;
import android.view.View;

public abstract class SinglePickDataListDialog extends BaseDataListDialog {

	public SinglePickDataListDialog(final Activity acty) {
		super(acty);
		initBtns();
	}

	public SinglePickDataListDialog(final Activity acty, final int viewHeight) {
		super(acty, viewHeight);
		initBtns();
	}

	private void initBtns() {
		btnOk.setVisibility(View.GONE);
		btnCancel.setVisibility(View.VISIBLE);
	}
}
