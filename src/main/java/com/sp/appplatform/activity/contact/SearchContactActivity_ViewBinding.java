/*
 * Butter Knife binding for the search screen. The constructor looks up the search box, result list
 * and no-data text by id under the given view, or under the window's decor view by default, and
 * assigns them to the activity's fields. unbind nulls them and throws if the binding was already
 * cleared.
 */
package com.sp.appplatform.activity.contact;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class SearchContactActivity_ViewBinding implements Unbinder {
  private SearchContactActivity target;

  public SearchContactActivity_ViewBinding(SearchContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchContactActivity_ViewBinding(SearchContactActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvResult = null;
    target.textView = null;
  }
}
