/*
 * Binds sign-badge rows, each showing a date, an editable opinion with suggestions from the common
 * opinions, and a signature image loaded without caching. A row is editable only when the adapter
 * is not read-only and the row's userid matches the logged-in user. Opinion edits, date picks and
 * deletions change the entity's act value and call the OnSignModifiedListener. Rows whose act is
 * "2" stay in the list but are drawn with zero height. Date taps reach onItemChildClick, which
 * shares one date-picker dialog across all rows and uses the dateEntity and dateView fields to
 * decide which row it writes to.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.customview.DateTimePickerNewDialog;
import com.sp.baselibrary.entity.SignBadgesEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.Calendar;
import java.util.List;

public class SignBadgesAdapter extends BaseBaseQuickAdapter<SignBadgesEntity, BaseViewHolder>
    implements BaseQuickAdapter.OnItemChildClickListener {
  private boolean isReadOnly;
  private boolean isDateReadonly;
  /**
   * Built in the constructor to skip both the disk and memory caches, so every bind loads the
   * signature image again.
   */
  private RequestOptions options = new RequestOptions();
  private DateTimePickerNewDialog dateTimePickerNewDialog;
  /**
   * The row the shared date dialog writes to, together with its date view. Both are replaced on
   * each date tap, before the dialog is shown.
   */
  private SignBadgesEntity dateEntity;
  private TextView dateView;
  private OnSignModifiedListener onSignModifiedListener;

  public void setOnSignModifiedListener(OnSignModifiedListener onSignModifiedListener) {
    this.onSignModifiedListener = onSignModifiedListener;
  }

  public SignBadgesAdapter(
      List<SignBadgesEntity> list, boolean isReadOnly, boolean isDateReadonly, Activity acty) {
    super(R.layout.item_signbadges, list);
    this.acty = acty;
    this.isReadOnly = isReadOnly;
    this.isDateReadonly = isDateReadonly;
    // The result is reassigned so the cache settings are part of the options passed to every Glide
    // load in convert.
    options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    // The adapter is its own child-click listener, so taps on views registered with
    // addOnClickListener come to onItemChildClick.
    setOnItemChildClickListener(this);
  }

  @Override
  protected void convert(BaseViewHolder helper, final Object item) {
    final SignBadgesEntity entity = (SignBadgesEntity) item;
    // This decides the whole editable branch below, and it is checked again inside the delete
    // long-press.
    boolean isMySignBadge =
        entity.getUserid().equals(RuntimeParams.getLoginInfoEntity().getUserid());
    helper.setText(R.id.tvDate, entity.getDate());
    TextView etText = helper.getView(R.id.etText);
    // Views are recycled, so the watcher added for the previous row is stored under this tag and
    // removed before setText. Without this, setting this row's opinion would fire the old watcher
    // and write the text into the previous row's entity.
    Object oldWatcher = etText.getTag(R.id.etText);
    if (oldWatcher != null) {
      etText.removeTextChangedListener((TextWatcher) oldWatcher);
      etText.setTag(R.id.etText, null);
    }
    helper.setText(R.id.etText, entity.getOpinion());
    Glide.with(acty)
        .load(entity.getPicurl())
        .apply(options)
        .transition(new DrawableTransitionOptions())
        .into((ImageView) helper.getView(R.id.ivSignBadges));
    final AutoCompleteTextView autoCompleteTextView =
        (AutoCompleteTextView) helper.getView(R.id.etText);
    // The field's original KeyListener is saved once, on the first bind of this view. Read-only
    // rows set it to null, and editable rows restore it from this tag.
    if (autoCompleteTextView.getTag(R.id.ivSignBadges) == null) {
      autoCompleteTextView.setTag(R.id.ivSignBadges, autoCompleteTextView.getKeyListener());
    }
    // A long press copies non-empty text to the clipboard. It returns false, so the view's default
    // long-click handling still runs.
    autoCompleteTextView.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (!TextUtils.isEmpty(autoCompleteTextView.getText().toString())) {
              ClipboardManager cmb =
                  (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
              cmb.setPrimaryClip(
                  ClipData.newPlainText("text", autoCompleteTextView.getText().toString()));
              showToastShort("复制成功");
            }
            return false;
          }
        });
    // A row with act "2" is hidden with zero height rather than removed. Other rows get
    // wrap-content again because a recycled view may have been collapsed.
    if ("2".equals(entity.getAct())) {
      helper
          .itemView
          .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    } else {
      helper
          .itemView
          .setLayoutParams(
              new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    // For rows that can't be edited, typing is blocked by clearing the key listener, the delete
    // long-press is removed, and the date loses its underline.
    if (isReadOnly || !isMySignBadge) {
      autoCompleteTextView.setKeyListener(null);
      helper.getView(R.id.ivSignBadges).setOnLongClickListener(null);
      TextView tvName = helper.getView(R.id.tvDate);
      tvName.getPaint().setFlags(0);
    } else {
      helper
          .getView(R.id.ivSignBadges)
          .setOnLongClickListener(
              new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                  if (isMySignBadge) {
                    new android.app.AlertDialog.Builder(acty)
                        .setTitle("删除签章")
                        .setMessage("确认要删除吗？")
                        .setPositiveButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A row with act "-1" is dropped from mData entirely. Any other
                                // row is set to "2", so it stays in the data but is hidden on the
                                // next bind.
                                if (entity.getAct().equals("-1")) {
                                  mData.remove(item);
                                } else {
                                  entity.setAct("2");
                                }
                                notifyDataSetChanged();
                                if (onSignModifiedListener != null) {
                                  onSignModifiedListener.onSignModified();
                                }
                              }
                            })
                        .setNegativeButton(
                            "取消",
                            new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                              }
                            })
                        .create()
                        .show();
                  }
                  return false;
                }
              });
      // When dates are editable, the date view is registered for child clicks and underlined to
      // show it can be tapped.
      if (!isDateReadonly) {
        helper.addOnClickListener(R.id.tvDate);
        TextView tvName = helper.getView(R.id.tvDate);
        tvName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      }
      helper.getView(R.id.etText).setEnabled(true);
      autoCompleteTextView.setKeyListener(
          (KeyListener) autoCompleteTextView.getTag(R.id.ivSignBadges));
      final TextWatcher textWatcher =
          new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
              // The check on a non-null opinion that differs from the text stops the setText
              // during binding from counting as an edit. For example, if the opinion is "同意" and
              // the user types "同意。", the listener is notified, the opinion is stored, and act
              // becomes "1" when the entity has an id.
              if (null != entity.getOpinion() && !s.toString().equals(entity.getOpinion())) {
                onSignModifiedListener.onSignModified();
                entity.setOpinion(s.toString());
                if (!TextUtils.isEmpty(entity.getId())) entity.setAct("1");
              }
            }
          };
      autoCompleteTextView.addTextChangedListener(textWatcher);
      // The watcher is stored so the next bind of this view can remove it.
      autoCompleteTextView.setTag(R.id.etText, textWatcher);
      // A tap opens the suggestion list only when there is at least one common opinion.
      autoCompleteTextView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (null != RuntimeParams.getCommonOpinions()
                  && RuntimeParams.getCommonOpinions().size() > 0) autoCompleteTextView.showDropDown();
            }
          });
      autoCompleteTextView.setAdapter(
          new ArrayAdapter<>(
              acty,
              R.layout.support_simple_spinner_dropdown_item,
              RuntimeParams.getCommonOpinions()));
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
    if (view.getId() == R.id.tvDate) {
      final SignBadgesEntity entity = (SignBadgesEntity) mData.get(position);
      if (!entity.getUserid().equals(RuntimeParams.getLoginInfoEntity().getUserid())) return;
      // The dialog is built on the first tap. Later taps reuse it and move its date to this
      // row's value; every tap points it at this row.
      dateEntity = entity;
      dateView = (TextView) view;
      if (null == dateTimePickerNewDialog) {
        // The dialog's first date comes from the date string of the first row that was tapped.
        dateTimePickerNewDialog =
            new DateTimePickerNewDialog(
                acty, CommonTools.getDateFromStr(entity.getDate()).getTime(), false);
        dateTimePickerNewDialog.setOnDateTimeSetListener(
            new DateTimePickerNewDialog.OnDateTimeSetListener() {
              @Override
              public void OnDateTimeSet(BaseDialog dialog, long date) {
                // The callback reads the dateView and dateEntity fields, not a captured row. The
                // picked date therefore goes to whichever row was tapped last, and act becomes "1"
                // only for entities that have an id.
                dateView.setText(CommonTools.Date2String(Long.valueOf(date)));
                dateEntity.setDate(CommonTools.Date2String(date));
                if (!TextUtils.isEmpty(dateEntity.getId())) dateEntity.setAct("1");
                onSignModifiedListener.onSignModified();
              }
            });
      } else {
        // The row's date string is turned into a Calendar, because the reused dialog is
        // repositioned through updateDate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CommonTools.getDateFromStr(entity.getDate()));
        dateTimePickerNewDialog.updateDate(calendar);
      }
      dateTimePickerNewDialog.show();
    }
  }

  /**
   * Called whenever an opinion, a date or a deletion changes the sign data.
   */
  public interface OnSignModifiedListener {
    void onSignModified();
  }
}
