/*
 * Copies the comment input and the submit button from the inflated view into
 * KnowledgeCommentFragment's fields, failing if either id is missing or has the wrong type, and
 * nulls them again on unbind.
 */
package com.sp.appplatform.activity.work.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class KnowledgeCommentFragment_ViewBinding implements Unbinder {
  private KnowledgeCommentFragment target;

  public KnowledgeCommentFragment_ViewBinding(KnowledgeCommentFragment target, View source) {
    this.target = target;

    target.etRemind = Utils.findRequiredViewAsType(source, R.id.etRemind, "field 'etRemind'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    KnowledgeCommentFragment target = this.target;
    // Bindings clear once: a second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemind = null;
    target.btnConfirm = null;
  }
}
