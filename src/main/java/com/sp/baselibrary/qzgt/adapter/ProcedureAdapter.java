/*
 * Shows each ProcedureEntity as a card with its name, a status badge, the responsible person and
 * four plan or actual times, and lets the user expand or fold the card's detail area. The
 * constructor registers the adapter as its own child-click listener, and convert registers the
 * three buttons and the two expand/fold links, so every tap on them lands in onItemChildClick.
 * Expand state lives in lstExpandItem: onItemChildClick changes it and then redraws the list, and
 * convert reads it to show or hide the detail area. The three buttons go through forward, which
 * opens either a single-record detail screen or a read-only filtered list.
 */
package com.sp.baselibrary.qzgt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.entity.ProcedureEntity;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 工程办理节点信息列表
 */
public class ProcedureAdapter extends BaseBaseQuickAdapter<ProcedureEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Names of the cards that are currently expanded; because items are matched by name, two items
     * with the same name expand and fold together.
     */
    private List<String> lstExpandItem = new ArrayList<>();

    public ProcedureAdapter(Activity acty, List<ProcedureEntity> data) {
        super(R.layout.item_project_procedure, data);
        this.acty = acty;
        // Without this registration the clicks that convert registers with addOnClickListener
        // would not reach onItemChildClick.
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        ProcedureEntity item = (ProcedureEntity) o;
        helper.setText(R.id.tvName, item.getName());
        helper.setImageResource(R.id.ivStatus, getStatusBadge(item.getStatus()));
        helper.setText(R.id.tvPerson, String.format(Locale.getDefault(), "责任人：%s", item.getPerson()));

        helper.setText(R.id.tvTime1, String.format(Locale.getDefault(), "计划开始时间：%s", item.getPlanStart()));
        helper.setText(R.id.tvTime2, String.format(Locale.getDefault(), "计划结束时间：%s", item.getPlanEnd()));
        helper.setText(R.id.tvTime3, String.format(Locale.getDefault(), "实际开始时间：%s", item.getActualStart()));
        helper.setText(R.id.tvTime4, String.format(Locale.getDefault(), "实际结束时间：%s", item.getActualEnd()));

        // A button is enabled only when its related entity exists; forward also does nothing when
        // given null.
        helper.getView(R.id.btnDifficulty).setEnabled(item.getDifficulty() != null);
        helper.getView(R.id.btnProgress).setEnabled(item.getProgress() != null);
        helper.getView(R.id.btnAttachment).setEnabled(item.getAttachment() != null);
        helper.addOnClickListener(R.id.btnDifficulty);
        helper.addOnClickListener(R.id.btnProgress);
        helper.addOnClickListener(R.id.btnAttachment);
        helper.addOnClickListener(R.id.tvDetailExpand);
        helper.addOnClickListener(R.id.tvDetailFold);
        // In this library setGone(id, true) makes a view visible, so an expanded card hides the
        // expand link and shows rlDetail, and a folded card does the reverse.
        if (lstExpandItem.contains(item.getName())) {
            helper.setGone(R.id.tvDetailExpand, false);
            helper.setGone(R.id.rlDetail, true);
        } else {
            helper.setGone(R.id.tvDetailExpand, true);
            helper.setGone(R.id.rlDetail, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // position indexes the adapter's own data list mData, the same items that convert
        // receives.
        ProcedureEntity procedureEntity = (ProcedureEntity) mData.get(position);
        if (id == R.id.btnDifficulty) {
            forward(procedureEntity.getDifficulty(), "困难");
        } else if (id == R.id.btnProgress) {
            forward(procedureEntity.getProgress(), "进度");
        } else if (id == R.id.btnAttachment) {
            forward(procedureEntity.getAttachment(), "成果附件");
        } else if (id == R.id.tvDetailExpand) {
            // The contains check keeps the list free of duplicate names and skips a redraw when
            // nothing changes.
            if (!lstExpandItem.contains(procedureEntity.getName())) {
                lstExpandItem.add(procedureEntity.getName());
                // A full redraw is used so that convert runs again and reapplies the visibility
                // for every bound row.
                notifyDataSetChanged();
            }
        } else if (id == R.id.tvDetailFold) {
            if (lstExpandItem.contains(procedureEntity.getName())) {
                lstExpandItem.remove(procedureEntity.getName());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Maps status text to a badge, falling back to the not-started badge for unmatched text; for
     * example "其他" gives badge_procedure_notstart, the same as "未开始".
     */
    private int getStatusBadge(String status) {
        int resId = R.mipmap.badge_procedure_notstart;
        switch (status) {
            case "办理中":
                resId = R.mipmap.badge_procedure_ing;
                break;
            case "未开始":
                resId = R.mipmap.badge_procedure_notstart;
                break;
            case "已办结":
                resId = R.mipmap.badge_procedure_done;
                break;
            case "不用办理":
                resId = R.mipmap.badge_procedure_notneed;
                break;
        }
        return resId;
    }

    /**
     * When relaEntity is null nothing happens; the title becomes the title extra of whichever
     * screen is opened.
     */
    private void forward(ProcedureEntity.RelaEntity relaEntity, String title) {
        if (relaEntity != null) {
            // Both tid and rid are needed to open one record; for example tid "T1" with rid ""
            // falls through to the list screen for table T1.
            if (!TextUtils.isEmpty(relaEntity.getTid()) && !TextUtils.isEmpty(relaEntity.getRid())) {
                Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                intent.putExtra("ACT", "DETAIL");
                intent.putExtra("tid", relaEntity.getTid());
                intent.putExtra("rid", relaEntity.getRid());
                intent.putExtra("title", title);
                acty.startActivity(intent);
            } else {
                // The table id is set even when empty, and the condition is added only when it is
                // non-empty, so the list screen shows the whole table without it.
                TableListEntity.Request request = new TableListEntity.Request();
                request.setTableid(relaEntity.getTid());
                if (!TextUtils.isEmpty(relaEntity.getCondition())) {
                    request.setCondition(relaEntity.getCondition());
                }
                Intent intent = new Intent(acty, CommonDataListActivity.class);
                intent.putExtra("request", request);
                intent.putExtra("title", title);
                // The list screen is always opened read-only from here.
                intent.putExtra("readonly", true);
                acty.startActivity(intent);
            }
        }
    }
}
