/*
 * Lists every file under the attachment directory, subfolders included, and lets the user select
 * files to delete or toggle select-all. refreshData clears lstFiles, walks the directory tree into
 * it and then calls initData. initData builds the FileAdapter and its selection listener on the
 * first call and afterwards only hands it the refreshed list. isSelect is shared between that
 * listener and the select-all button, and a confirmed delete calls refreshData so the list is
 * rebuilt from disk.
 */
package com.sp.appplatform.activity.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.FileAdapter;
import com.sp.appplatform.entity.FileEntity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类描述： 附件管理
 */

public class AttachManageActivity extends BaseListActivity {

    /**
     * These four views are looked up with findViewById in init, not bound by ButterKnife like
     * rvList and swipeLayout.
     */
    LinearLayout layoutEdit;
    TextView btnDelete;
    TextView oCSelection;
    TextView tvText;
    public static final String RET_SELECTED_FILES = "selectedFiles";
    /**
     * Holds the files from the latest scan. The same list instance is given to the adapter, and
     * refreshData clears and refills it in place.
     */
    protected List<FileEntity> lstFiles = new ArrayList<>();
    public static final String ARG_IS_SELECT_MODE = "isSelectMode";
    /**
     * True when every listed file is selected. It decides whether the select-all button reads "全选"
     * or "全不选".
     */
    boolean isSelect = false;

    @Override
    protected void init() {
        setTitleText(getString(R.string.attach_manage));

        tvText = findViewById(R.id.tvText);
        layoutEdit = findViewById(R.id.layoutEdit);
        btnDelete = findViewById(R.id.btnDelete);
        oCSelection = findViewById(R.id.oCSelection);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing until initData has installed a FileAdapter.
                if(adapter == null || !(adapter instanceof FileAdapter)) return;
                final Map<String, FileEntity> mapSelectedData = ((FileAdapter) adapter).getMapSelectedData();
                // With no file selected, no confirmation dialog is shown.
                if (mapSelectedData != null && mapSelectedData.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(acty)
                            .setTitle("文件删除提示")
                            .setMessage("确定要删除已选中文件吗？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // A failing delete is only logged and the loop moves on. The
                                    // toast then reports the failure.
                                    boolean hasFailed = false;
                                    for (Map.Entry<String, FileEntity> fileEntity : mapSelectedData.entrySet()) {
                                        try {
                                            File file = new File(fileEntity.getValue().getPath());
                                            FileTools.deleteFile(file);
                                            // Success is judged by whether the file still exists
                                            // after deleteFile, so a delete that fails without
                                            // throwing still counts as failed.
                                            hasFailed |= file.exists();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            hasFailed = true;
                                        }
                                    }
                                    showToastShort(hasFailed ? "部分文件删除失败" : "删除成功");
                                    // Rescans the directory so the list only shows files still on
                                    // disk.
                                    refreshData();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });

        oCSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter == null || !(adapter instanceof FileAdapter)) return;
                FileAdapter fileAdapter = (FileAdapter) adapter;
                // isSelect is flipped before being passed, so the first press selects every item
                // and the next press clears them all.
                fileAdapter.selectAllItem(isSelect = !isSelect);
                String text = isSelect ? "全不选" : "全选";
                oCSelection.setText(text);
            }
        });

        refreshData();
    }

    /**
     * Order matters: the list is emptied and refilled from disk before initData hands it to the
     * adapter. Skipping the clear would list every file twice.
     */
    public void refreshData() {
        lstFiles.clear();
        getAllFiles(AppParamsOperator.ATTACH_PATH);
        initData(0);
    }

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_new_attach_manage;
    }

    /**
     * 其他准备：初始化数据
     */
    @Override
    protected void initData(int pageIndex) {
        // Pull-to-refresh is turned off, and the list reloads only through refreshData.
        swipeLayout.setEnabled(false);

        // The adapter, layout manager, divider and listener are set up only on the first call.
        // Later calls reuse them, so the divider decoration is not added a second time.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            adapter = new FileAdapter(acty, lstFiles);
            rvList.setLayoutManager(layoutManager);
            rvList.setAdapter(adapter);
            // The whole directory is scanned in one pass, so there are no further pages to load.
            adapter.setEnableLoadMore(false);
            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty,
                    R.color.gray_divide_line, CommonTools.dip2px(acty,1)));

            ((FileAdapter) adapter).setOnFileSelectListener(new FileAdapter.OnFileSelectListener() {
                @Override
                public void select(Map<String, FileEntity> mapSelectedData) {
                    int selectCount = 0;
                    if(mapSelectedData != null && mapSelectedData.size() > 0) {
                        selectCount = mapSelectedData.size();
                        // isSelect is set to true only when every listed item is selected, for
                        // example 3 selected out of 3 files.
                        List data = adapter.getData();
                        if(data!=null&&data.size()==mapSelectedData.size())
                            isSelect = true;
                        btnDelete.setBackgroundResource(R.drawable.bg_btn_red);
                    } else {
                        // An empty selection greys the delete button, clears isSelect and shows a
                        // count of 0.
                        btnDelete.setBackgroundResource(R.drawable.bg_btn_gray);
                        isSelect = false;
                    }
                    String text = isSelect ? "全不选" : "全选";
                    oCSelection.setText(text);
                    tvText.setText("当前选中" + selectCount + "个");
                }
            });
        }

        // The edit bar with the select-all and delete buttons is shown only when at least one file
        // was found.
        if (lstFiles != null && lstFiles.size() > 0) {
            layoutEdit.setVisibility(View.VISIBLE);
        } else {
            showSnackbarLong("暂无发现附件");
            layoutEdit.setVisibility(View.GONE);
        }

        if (lstFiles == null) lstFiles = new ArrayList<>();
        adapter.setNewData(lstFiles);
    }

    //递归获取目录下的所有文件
    public void getAllFiles(String root) {
        // A missing root, or a directory whose listFiles returns null, adds nothing and ends this
        // branch of the walk.
        LogUtils.i(root);
        File file = new File(root);
        if (!file.exists())
            return;
        File[] files = file.listFiles();
        if (files == null) return;
        FileEntity fileEntity;

        // Files are added in the order listFiles returns them, and each subfolder's files are
        // added at the point that subfolder is met. Entries that are neither files nor directories
        // are skipped.
        for (File child : files) {
            if (child.isFile()) {
                fileEntity = new FileEntity();
                fileEntity.setName(child.getName());
                fileEntity.setSize(child.length());
                fileEntity.setPath(child.getAbsolutePath());
                lstFiles.add(fileEntity);
            } else if (child.isDirectory())
                getAllFiles(child.getAbsolutePath());
        }
    }
}
