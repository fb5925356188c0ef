/*
 * Lists sign documents by name. Tapping a row's tvUrl view opens BaseTXWebActivity at the
 * document's URL, passed through makeForwardUrl, with the header shown and the document name as
 * title.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.SignDocEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.List;

public class SignDocAdapter extends BaseBaseQuickAdapter<SignDocEntity, BaseViewHolder> {
  public SignDocAdapter(List<SignDocEntity> list, Activity acty) {
    super(R.layout.item_field_sign_doc, list);
    this.acty = acty;
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    final SignDocEntity entity = (SignDocEntity) item;
    helper.setText(R.id.tvName, entity.getName());
    helper.setOnClickListener(
        R.id.tvUrl,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(acty, BaseTXWebActivity.class);
            // The stored URL is not opened directly; it is first converted by
            // BaseHttpRequestUtil.makeForwardUrl.
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(entity.getUrl()));
            intent.putExtra("isHideHead", false);
            intent.putExtra("title", entity.getName());
            acty.startActivity(intent);
          }
        });
  }
}
