/*
 * Builds the system settings screen and handles its rows: gesture lock, chat and field-work
 * reminder toggles, log recording, battery whitelist, dark mode label, cache and attachment
 * clearing, version check, QR code sharing and logout. init fills each row from stored preferences
 * and runtime parameters and decides which optional rows are visible. The click handlers write
 * changes back through AppParamsOperator or RuntimeParams, or open another screen or a system
 * settings page. onResume and onActivityResult re-read state that other screens can change, so the
 * labels stay current when the user comes back.
 */
package com.sp.appplatform.activity.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.RuntimeParamsInApp;
import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.ThreadManager;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.PatternManageActivity;
import com.sp.baselibrary.activity.SetPatternActivity;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CacheTools;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CheckVersionTools;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.PatternLockTools;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.sp.baselibrary.tools.SplitScreenModelUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class SysSettingActivity extends BaseActivity {

    @BindView(5971)
    TextView tvCacheSize;
    @BindView(R.id.clear_attach_layout)
    LinearLayout clearAttachLayout;
    @BindView(R.id.clear_cache_layout)
    LinearLayout clearCacheLayout;
    @BindView(R.id.update_layout)
    LinearLayout updateLayout;
    @BindView(R.id.gesture_layout)
    LinearLayout gestureLayout;
    @BindView(4820)
    TextView tvGesturesStatus;
    @BindView(R.id.btnExit)
    Button btnExit;
    @BindView(R.id.about_us_layout)
    LinearLayout aboutUsLayout;
    @BindView(R.id.feedback_layout)
    LinearLayout feedbackLayout;
    @BindView(R.id.push_chat_checkbox)
    CheckBox pushChatCheckbox;
    @BindView(R.id.chatPushLayout)
    LinearLayout chatPushLayout;
    @BindView(R.id.check_in_checkbox)
    CheckBox checkInCheckbox;
    @BindView(4572)
    LinearLayout checkInLayout;
    @BindView(R.id.server_path_layout)
    LinearLayout serverPathLayout;
    @BindView(R.id.layoutButtonBatteryOptimization)
    LinearLayout layoutButtonBatteryOptimization;
    @BindView(R.id.tvBatteryOptimization)
    TextView tvBatteryOptimization;
    @BindView(R.id.notification_layout)
    LinearLayout notificationLayout;
    @BindView(5743)
    LinearLayout setUserDefFoldScreenLayout;
    /**
     * Base address of the server, assembled in init and used as the prefix of the app download
     * link in the QR code; it stays null until init has run.
     */
    String serverPath;
    @BindView(R.id.llAppQrCode)
    LinearLayout llAppQrCode;
    @BindView(R.id.service_us_layout)
    LinearLayout serviceUsLayout;
    @BindView(R.id.switch_button)
    Switch switchButton;
    @BindView(R.id.tvDarkMode)
    TextView tvDarkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so the value is already in place before the base
        // class's setup runs.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.sys_setting));

        // Status label is decided only by whether a pattern is stored; onActivityResult resets it
        // later from string resources.
        tvGesturesStatus.setText(PatternLockTools.hasPattern(this) ? "已开启" : "未开启");
        pushChatCheckbox.setChecked(AppParamsOperator.getInstance().getPushChat());

        checkInCheckbox.setChecked(AppParamsOperator.getInstance().getCheckInRemind());
        tvCacheSize.setText(getCacheSize());

        serverPath = RuntimeParams.getServerProtocol() + "://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort();
        {
            // The server path row is shown only while the runtime switch is on and is hidden
            // otherwise.
            if (RuntimeParams.getCmSwitch()) {
                serverPathLayout.setVisibility(View.VISIBLE);
            } else {
                serverPathLayout.setVisibility(View.GONE);
            }
        }

        layoutButtonBatteryOptimization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查是否已经加入白名单
                if (isIgnoringBatteryOptimizations()) {
                    // 已经加入白名单，提示用户
                    ToastUtils.s(acty, "已添加到省电优化白名单");
                    return;
                }

                // 尝试申请豁免省电优化权限
                try {
                    // The direct request opens a system prompt for this package; if startActivity
                    // throws, for example because no activity handles the action, the catch opens
                    // the app's detail settings page instead.
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + acty.getPackageName()));
                    acty.startActivity(intent);
                } catch (Exception e) {
                    // 部分设备可能不支持`ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS`，采用备用方案
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + acty.getPackageName()));
                    acty.startActivity(intent);
                }
            }
        });


        boolean noRecordedLog = RuntimeParams.isNoRecordedLog();
        {
            // The switch shows the inverse of the stored flag, so checked means logs are recorded.
            switchButton.setChecked(!noRecordedLog);
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    boolean enableRecordLog = isChecked;
                    // Toggling writes the negation back, keeping the stored flag and the switch
                    // state opposite.
                    RuntimeParams.setNoRecordedLog(!enableRecordLog);
                }
            });
        }

        {
            LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
            // foldable stays null when there is no login info, and StringUtils.isEmpty then treats
            // it as empty.
            String foldable = null;
            if (loginInfoEntity != null) {
                foldable = loginInfoEntity.getFoldable();
            }
            boolean magicWindow = SplitScreenModelUtils.isInMagicWindow(acty);

            // The fold-screen row is made visible only when both conditions hold; it is never
            // hidden here, so in every other case it keeps the visibility from the layout.
            if (!StringUtils.isEmpty(foldable) && magicWindow) {
                setUserDefFoldScreenLayout.setVisibility(View.VISIBLE);
            }

            // The listener is attached whether or not the row is visible.
            setUserDefFoldScreenLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(acty, UserDefFoldScreenSettingActivity.class);
                    startActivity(intent);
                }
            });
        }

        String isShowPrivacy = getResources().getString(R.string.is_show_privacy);
        // Only the exact resource value "1" shows the privacy and service rows; an empty or any
        // other value hides both.
        if (!StringUtils.isEmpty(isShowPrivacy) && isShowPrivacy.equals("1")) {
            aboutUsLayout.setVisibility(View.VISIBLE);
            serviceUsLayout.setVisibility(View.VISIBLE);
        } else {
            aboutUsLayout.setVisibility(View.GONE);
            serviceUsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also re-read here, so the label follows a choice made in DarkModeSettingActivity.
        initDarkMode();
        // The battery label is refreshed 1000 ms after resume rather than at once, then applied on
        // the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isIgnoringBatteryOptimizations()) {
                            tvBatteryOptimization.setText("已添加到省电优化白名单");
                        } else {
                            tvBatteryOptimization.setText("请添加到省电优化白名单");
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * Below API 23 there is no per-app battery optimization setting, so the method returns true
     * and the app counts as already whitelisted.
     */
    private boolean isIgnoringBatteryOptimizations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) acty.getSystemService(Context.POWER_SERVICE);
            return pm.isIgnoringBatteryOptimizations(acty.getPackageName());
        } else {
            return true;
        }
    }

    private void initDarkMode() {
        int darkMode = AppParamsOperator.getInstance().getDarkMode();
        // The follow-system text is the starting value, and the branch below always overwrites it.
        String strDarkModeDesc = getResources().getString(R.string.follow_system);

        // Any stored value other than follow-system is shown as dark mode.
        if (darkMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            strDarkModeDesc = getResources().getString(R.string.follow_system);
        } else {
            strDarkModeDesc = getResources().getString(R.string.dark_mode);
        }

        tvDarkMode.setText("" + strDarkModeDesc);
    }

    @OnClick(4634)
    public void ondarkModeLayout() {
        // The chosen mode is saved by DarkModeSettingActivity; onResume re-reads it when this
        // screen comes back.
        Intent intent = new Intent(SysSettingActivity.this, DarkModeSettingActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.update_layout)
    public void onCurrentVersionLayoutClicked() {
        // 打开版本更新
        checkPermission(
                new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        // The version check runs only from the permission callback, after the
                        // install permission check has passed.
                        new CheckVersionTools(acty, true).checkVersion();
                    }
                }, R.string.ask_again, PermissionStrUtils.installPermission());
    }

    @OnClick(R.id.gesture_layout)
    public void onGestureLayoutClicked() {
        // With a pattern stored, the user must confirm it first; the result comes back through
        // onActivityResult. Without one, the set-pattern screen opens directly.
        if (PatternLockTools.hasPattern(this)) {
            PatternLockTools.confirmPatternIfHas(this, "forgetFromSetting");
        } else {
            startActivity(new Intent(SysSettingActivity.this, SetPatternActivity.class));
        }
    }

    @OnClick(R.id.clear_attach_layout)
    public void onClearAttachLayoutClicked() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(acty)
                .setTitle(getString(R.string.clear_attach))
                .setMessage("确认要清除全部附件吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletes everything under the attachment folder, then clears the cached
                        // file records so they no longer point at removed files.
                        File file = new File(AppParamsOperator.ATTACH_PATH);
                        FileTools.deleteFile(file);
                        CacheTools.clearFileCacheInfo();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.clear_cache_layout)
    public void onClearCacheLayoutClicked() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(acty)
                .setTitle(getString(R.string.clear_cache))
                .setMessage("确认要清除全部缓存吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Files and audio are deleted on the UI thread before the background task
                        // starts, so the later size reading already excludes them.
                        File cacheFile = new File(AppParamsOperator.CACHE_PATH);
                        File audioFile = new File(AppParamsOperator.AUDIO_SAVE_PATH);
                        FileTools.deleteFile(cacheFile);
                        FileTools.deleteFile(audioFile);
                        // Cached contact details are cleared along with the files.
                        CacheTools.clearContactDetails();

                        // Glide's disk cache must be cleared off the main thread, so it runs on
                        // the file thread; only afterwards does control return to the UI thread
                        // for the memory cache, the toast and the size label.
                        ThreadManager.getFile().execute(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(acty).clearDiskCache(); //清理磁盘缓存 需要在子线程中执行
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.get(acty).clearMemory(); //清理内存缓存  可以在UI主线程中进行
                                        showToastShort("清除成功");
                                        // Re-measured after the disk clear, so the label reflects
                                        // the emptied Glide folder and the deleted audio folder.
                                        tvCacheSize.setText(getCacheSize());
                                    }
                                });
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick({R.id.server_path_layout, R.id.llAppQrCode, R.id.feedback_layout, R.id.push_chat_checkbox, R.id.check_in_checkbox, R.id.about_us_layout,
            R.id.service_us_layout, R.id.attach_layout, R.id.notification_layout, R.id.layout_modify_password})
    public void onViewClicked(View view) {
        // One handler serves all the listed view IDs and branches on the ID of the clicked view.
        int id = view.getId();
        if (id == R.id.server_path_layout) {
            // 服务器路径设置
            Intent intent = new Intent(acty, ServerListActivity.class);
            acty.startActivity(intent);
        } else if (id == R.id.llAppQrCode) {
            // The QR code encodes the download page under serverPath, with the launcher icon drawn
            // in its center.
            showQRCodeDialog("扫描下方二维码可下载本应用，快来体验一下吧", serverPath + "/Spsoft/Callinterface/mobileUpdatePage/download.html", BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher));
        } else if (id == R.id.feedback_layout) {
            // 打开意见反馈单据
            Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
            // The detail screen opens in create mode on a new form: "rid" "0" together with "ACT"
            // "CREATE" asks for a new record of the feedback table.
            intent.putExtra("tid", "App意见反馈");
            intent.putExtra("rid", "0");
            intent.putExtra("ACT", "CREATE");
            intent.putExtra("title", "新增意见反馈");
            acty.startActivity(intent);
        } else if (id == R.id.push_chat_checkbox) {
            // APP聊天消息提醒
            pushChatCheckbox.setChecked(pushChatCheckbox.isChecked());
            // The click has already toggled the box, so the stored preference takes the box's
            // current checked state.
            AppParamsOperator.getInstance().setPushChat(pushChatCheckbox.isChecked());
        } else if (id == R.id.check_in_checkbox) {
            // 外勤提醒
            checkInCheckbox.setChecked(checkInCheckbox.isChecked());
            // Same pattern as the chat toggle: the reminder preference follows the box's state
            // after the click.
            AppParamsOperator.getInstance().setCheckInRemind(checkInCheckbox.isChecked());
        } else if (id == R.id.about_us_layout) {
            // 隐私政策
            openWebPage("http://app.example:9502/privacy.html");
        } else if (id == R.id.service_us_layout) {
            openWebPage("http://app.example:9502/service.html");
        } else if (id == R.id.attach_layout) {
            // 附件管理
            Intent intent = new Intent(acty, AttachManageActivity.class);
            startActivity(intent);
        } else if (id == R.id.notification_layout) {
            // 通知管理
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // EXTRA_APP_PACKAGE tells the system notification settings page which app to show.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        } else if (id == R.id.layout_modify_password) {
            // 修改密码
            Intent mpintent = new Intent();
            mpintent.setClass(acty, ModifyPasswordActivity.class);
            startActivity(mpintent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1214) {//确认密码结果
            // When the confirmation check for this request returns false, the pattern management
            // screen opens with request code 777.
            if (!PatternLockTools.checkConfirmPatternResult(this, requestCode, resultCode)) {
                startActivityForResult(new Intent(this, PatternManageActivity.class), 777);
            }
        }
        // Runs for every result, not only the confirmation request, so the gesture label catches
        // up after returning from any started screen.
        tvGesturesStatus.setText(getString(PatternLockTools.hasPattern(this) ? R.string.pattern_open : R.string.pattern_close));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnExit)
    public void onExitButtonClicked() {
        // 退出登录
        String json = PageCachingUtils.getInstance().getDakaEntityList();
        // The anonymous subclass keeps the generic type List<DakaEntity> available at runtime for
        // parsing.
        TypeReference<List<DakaEntity>> typeRef = new TypeReference<List<DakaEntity>>() {
        };
        List<DakaEntity> dakaEntityList = null;
        // A parse failure is only logged and leaves the list null, which takes the same path as an
        // empty cache.
        try {
            dakaEntityList = GsonUtil.fromJsonObject(json, typeRef);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no cached punch-in records, logout goes straight to the confirmation inside
        // CommonTools.logout; otherwise a warning dialog comes first.
        if (dakaEntityList == null || dakaEntityList.size() <= 0) {
            CommonTools.logout(acty, new CommonTools.OnLogoutCallback() {
                @Override
                public void onLogout() {
                    // After logout, the page caches, network environment list, app number counters
                    // and to-do counts are reset to empty objects, so the next account starts
                    // clean.
                    PageCachingUtils.getInstance().clean();
                    PageCachingUtils.getInstance().cleanNetworkEnvEntityList();
                    RuntimeParamsInApp.setAppNumberEntity(new AppNumberEntity());
                    RuntimeParams.setToDoEntity(new ToDoEntity());
                }
            }, "确定要注销当前账号吗？");
            return;
        }

        // With cached records present, choosing exit leads to the same logout call and cleanup as
        // the empty case; cancel only closes the dialog.
        new AlertDialog.Builder(acty)
                .setTitle("系统提示")
                .setMessage(acty.getResources().getString(R.string.offlineClockinBackPrompt))
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CommonTools.logout(acty, new CommonTools.OnLogoutCallback() {
                            @Override
                            public void onLogout() {
                                PageCachingUtils.getInstance().clean();
                                PageCachingUtils.getInstance().cleanNetworkEnvEntityList();
                                RuntimeParamsInApp.setAppNumberEntity(new AppNumberEntity());
                                RuntimeParams.setToDoEntity(new ToDoEntity());
                            }
                        }, "确定要注销当前账号吗？");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sys_setting;
    }

    /**
     * Sums Glide's default disk cache folder under the app cache directory and the audio folder,
     * then formats the total. An exception returns an empty string.
     */
    public String getCacheSize() {
        String FormetSize = "";
        try {
            long imgCacheLength = getFolderSize(new File(getCacheDir() + "/image_manager_disk_cache"));
            long audioLength = getFolderSize(new File(AppParamsOperator.AUDIO_SAVE_PATH));
            FormetSize = formetFileSize(imgCacheLength + audioLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FormetSize;
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     * @throws Exception
     */
    private long getFolderSize(File file) throws Exception {
        // Walks the tree recursively, adding file lengths and descending into subfolders.
        long size = 0;
        try {
            // listFiles returns null for a missing folder or a plain file; iterating it throws,
            // the catch logs it, and the sizes counted so far are returned, 0 for a missing
            // folder.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 格式化单位
     *
     * @param size 文件大小
     * @return string
     */
    private String formetFileSize(long size) {
        // "#.0" always prints one decimal and drops a leading zero: 0 gives ".0B", 512 gives
        // "512.0B", 1536 gives 1536 / 1024 = 1.5, printed as "1.5KB".
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString;
        // The thresholds are 1024, 1024², 1024³. Each branch divides by the unit below its upper
        // bound, so the number stays under 1024 except in the GB branch.
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 显示二维码
     *
     * @param txt          提示文字
     * @param valueContent 二维码配置值
     * @param logo         二维码中间的图标
     */
    public void showQRCodeDialog(String txt, String valueContent, Bitmap logo) {
        // Cancelable, so back or an outside touch also closes it in addition to the close icon.
        final BaseDialog dia = new BaseDialog.Builder(acty).create();
        dia.setCancelable(true);
        View qrView = LayoutInflater.from(acty).inflate(R.layout.dialog_qrcode, null, true);
        ImageView ivQr = qrView.findViewById(R.id.ivQr);

        // 180 dp converted to pixels for the device density; the same value is used for width and
        // height, so the code is square.
        int qrWidth = com.sp.appplatform.tools.CommonTools.dip2px(acty, 180.0F);
        Bitmap bmp = CodeUtils.createImage(valueContent, qrWidth, qrWidth, logo);
        ivQr.setImageBitmap(bmp);
        TextView tvQr = qrView.findViewById(R.id.tvQr);
        tvQr.setText(txt);
        ImageView ivClose = qrView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        // Wrap-content sizing lets the dialog fit the QR image and text.
        dia.setContentView(qrView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dia.show();
    }

}
