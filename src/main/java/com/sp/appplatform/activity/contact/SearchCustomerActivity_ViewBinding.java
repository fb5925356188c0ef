/*
 * ButterKnife binding for SearchCustomerActivity. It fills the activity's search view, result list
 * and no-data text fields by view ID and clears them again on unbind.
 */
package com.sp.appplatform.activity.contact;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class SearchCustomerActivity_ViewBinding implements Unbinder {
  private SearchCustomerActivity target;

  @UiThread
  public SearchCustomerActivity_ViewBinding(SearchCustomerActivity target) {
    // Searches the activity's decor view, which holds the layout once the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCustomerActivity_ViewBinding(SearchCustomerActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCustomerActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvResult = null;
    target.textView = null;
  }
}
