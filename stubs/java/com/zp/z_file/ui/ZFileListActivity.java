/**
 * Stand-in for ZFileManager's picker screen (not served): lists the folders and files of a
 * directory (images with a thumbnail through the app's ZFileImageListener), opens folders, checks
 * up to maxLength files no larger than maxSize, and returns them (see ZFileManageHelp).
 * Must be declared in AndroidManifest.xml.
 */
package com.zp.z_file.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zp.z_file.common.ZFileManageHelp;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ZFileListActivity extends Activity {
    private static final String QQ_FILE_PATH = "ZFILE_QQ_FILE_PATH";
    private static final String WECHAT_FILE_PATH = "ZFILE_WECHAT_FILE_PATH";

    private ZFileConfiguration configuration;
    private final List<File> files = new ArrayList<>();
    private final ArrayList<File> checked = new ArrayList<>();
    private File directory;
    private TextView tvPath;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = ZFileManageHelp.getInstance().getConfiguration();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvPath = new TextView(this);
        tvPath.setPadding(padding, padding, padding, padding);
        root.addView(tvPath);
        ListView listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button btnOk = new Button(this);
        btnOk.setText(android.R.string.ok);
        root.addView(btnOk);
        setContentView(root);

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                File file = files.get(position);
                LinearLayout row = new LinearLayout(ZFileListActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                ImageView thumb = new ImageView(ZFileListActivity.this);
                row.addView(thumb, new LinearLayout.LayoutParams(padding * 3, padding * 3));
                if (isImage(file) && ZFileManageHelp.getInstance().getImageLoadeListener() != null) {
                    ZFileManageHelp.getInstance().getImageLoadeListener().loadImage(thumb, file);
                }
                TextView name = new TextView(ZFileListActivity.this);
                name.setText(file.isDirectory() ? file.getName() + "/" : file.getName());
                name.setPadding(padding, 0, padding, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, -2, 1f));
                if (file.isFile()) {
                    CheckBox checkBox = new CheckBox(ZFileListActivity.this);
                    checkBox.setChecked(checked.contains(file));
                    checkBox.setClickable(false);
                    checkBox.setFocusable(false);
                    row.addView(checkBox);
                }
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    open(file);
                } else {
                    toggle(file);
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        open(startDirectory());
    }

    private File startDirectory() {
        File storage = Environment.getExternalStorageDirectory();
        String path = configuration.getFilePath();
        if (QQ_FILE_PATH.equals(path)) {
            return new File(storage, "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
        }
        if (WECHAT_FILE_PATH.equals(path)) {
            return new File(storage, "Android/data/com.tencent.mm/MicroMsg/Download");
        }
        return path == null ? storage : new File(path);
    }

    private void open(File dir) {
        directory = dir;
        tvPath.setText(dir.getAbsolutePath());
        files.clear();
        File[] children = dir.listFiles();
        if (children != null) {
            files.addAll(Arrays.asList(children));
        }
        if (configuration.getSortordBy() == ZFileConfiguration.BY_NAME) {
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(File file) {
        if (checked.remove(file)) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (checked.size() >= configuration.getMaxLength()) {
            Toast.makeText(this, configuration.getMaxLengthStr() != null ? configuration.getMaxLengthStr()
                    : "最多可以选取" + configuration.getMaxLength() + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        if (configuration.getMaxSize() > 0 && file.length() > configuration.getMaxSize()) {
            Toast.makeText(this, file.getName() + " 超过大小限制", Toast.LENGTH_SHORT).show();
            return;
        }
        checked.add(file);
        adapter.notifyDataSetChanged();
    }

    private boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"));
    }

    private void finishWithResult() {
        if (checked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<ZFileBean> result = new ArrayList<>();
        for (File file : checked) {
            result.add(new ZFileBean(file.getName(), file.getAbsolutePath(), file.length()));
        }
        Intent data = new Intent();
        if (ZFileManageHelp.getInstance().getCustomArguments() != null) {
            data.putExtras(ZFileManageHelp.getInstance().getCustomArguments());
        }
        data.putParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA", result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        File parent = directory.getParentFile();
        if (parent != null && parent.canRead() && !directory.equals(startDirectory())) {
            open(parent);
        } else {
            super.onBackPressed();
        }
    }
}
