/*
 * Fragment host: init() finds llContainer in activity_base_fragment, empties it and then calls the
 * abstract drawFragment() to fill it; a click on ivBack finishes the activity, and other clicks go
 * to BaseActivity.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.sp.baselibrary.R;

public abstract class BaseFragmentActivity extends BaseActivity {

    protected LinearLayout llContainer ;


    @Override
    protected void init() {
        llContainer = (LinearLayout) findViewById(R.id.llContainer);
        llContainer.removeAllViews();
        drawFragment();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_base_fragment;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ivBack){
            finish();
        }else{
            super.onClick(v);
        }
    }

    protected abstract void  drawFragment() ;


}
