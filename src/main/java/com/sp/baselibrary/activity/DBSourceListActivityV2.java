/*
 * Lets the user pick a data source of a chosen environment, then either log out or move the whole
 * app to that source. startDBSourceListActivityV2 passes the environment as a JSON string and the
 * sources as a parcelable list; init restores both and builds the adapter once. The adapter's
 * click listener reports whether the tapped source belongs to the current environment. If it does,
 * a dialog offers logout; otherwise the server, data source and login state are replaced and the
 * app restarts.
 */
package com.sp.baselibrary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.adapter.DBSourceListV2Adapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ServerDBEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.badger.BadgeUtil;

import java.util.ArrayList;
import java.util.List;

public class DBSourceListActivityV2 extends BaseActivity {

    private static final String DB_SOURCES = "db_sources";
    private static final String ENV_ENTITY_DATA = "env_entity_data";
    RecyclerView rvList;
    private List<ServerDBEntity> list;
    DBSourceListV2Adapter adapter;
    EnvEntity entity;

    public static void startDBSourceListActivityV2(Activity acty, EnvEntity envEntity, ArrayList<ServerDBEntity> list) {
        Intent intent = new Intent(acty, DBSourceListActivityV2.class);
        // EnvEntity travels as JSON text in a String extra, so it needs no Parcelable support;
        // init reverses this with GsonUtil.fromJsonObject.
        intent.putExtra(ENV_ENTITY_DATA, GsonUtil.toJsonString(envEntity));
        intent.putParcelableArrayListExtra(DB_SOURCES, list);
        acty.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dbsource_list_v2;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        list = intent.getParcelableArrayListExtra(DB_SOURCES);
        String dataString = intent.getStringExtra(ENV_ENTITY_DATA);
        // With a missing or empty extra, entity stays null and the adapter is built with a null
        // environment.
        if (!StringUtils.isEmpty(dataString)) {
            entity = GsonUtil.fromJsonObject(dataString, new TypeReference<EnvEntity>() {});
        }
        setTitleText("选择数据源");
        rvList = findViewById(R.id.rvList);
        initAdapter(entity);
    }

    private void initAdapter(EnvEntity envEntity) {
        // The null check keeps the adapter, layout manager, divider and listener from being set up
        // twice if initAdapter is called again.
        if (adapter == null) {
            adapter = new DBSourceListV2Adapter(acty,list,envEntity);
            rvList.setLayoutManager(new LinearLayoutManager(acty));
            rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rvList.setAdapter(adapter);
            rvList.addItemDecoration(new SimpleDividerItemDecoration(
                    acty, R.drawable.list_gray_block_divider, (int)getResources().getDimension(R.dimen.height_item_divider)));

            adapter.setOnDBSourceListV2Listener(new DBSourceListV2Adapter.OnDBSourceListV2Listener() {
                @Override
                public void click(boolean isCurrentEnv,ServerDBEntity entity) {
                    if (isCurrentEnv){
                        new AlertDialog.Builder(acty).setTitle("注销")
                                .setMessage("您已处于当前环境，如需切换其他账号，请注销账号重新登录？")
                                .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // 先在会话有效时清除推送通道，再注销
                                        BaseHttpRequestUtil.savePushChannelId("", null, null, acty);
                                        RuntimeParams.logout();
                                        BadgeUtil.resetBadgeCount(RuntimeParams.getAppContext());
                                        CommonTools.reStart();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }else {
                        // The port defaults to 8080 when the environment's port text is not a
                        // number. For example, "9090" gives 9090, while null or "abc" makes
                        // parseInt throw NumberFormatException and 8080 is kept.
                        String _port = envEntity.getPort();
                        int port = 8080;
                        try {
                            port = Integer.parseInt(_port);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // 清除缓存
                        PageCachingUtils.getInstance().clean();
                        // 清除待办信息
                        RuntimeParams.setToDoEntity(new ToDoEntity());
                        // 更换服务器地址
                        RuntimeParams.setServerIp(envEntity.getIp2());
                        RuntimeParams.setServerPort(port);
                        // The server address comes from getIp2 both at runtime and in the saved
                        // parameters; the saved port is the raw port text.
                        AppParamsOperator.getInstance().setServerAddress(envEntity.getIp2());
                        AppParamsOperator.getInstance().setServerPort(envEntity.getPort()+ "");
                        // 更换数据源ID
                        RuntimeParams.setDataSourceId(entity.getArrdbname());
                        RuntimeParams.setDataSourceName(entity.getName());
                        AppParamsOperator.getInstance().setDataSourceId(entity.getArrdbname());
                        AppParamsOperator.getInstance().setDataSourceName(entity.getName());
                        AppParamsOperator.getInstance().setUsername("");
                        LoginInfoEntity loginInfo = RuntimeParams.getLoginInfoEntity();
                        // A missing login record is replaced by a new one, so the autologin flag
                        // is set to "0" even when no record existed. Password, session id, phone
                        // code and SMS token are cleared alongside.
                        if(loginInfo == null){
                            loginInfo = new LoginInfoEntity();
                        }
                        loginInfo.setAutoLogin("0");
                        RuntimeParams.setLoginInfoEntity(loginInfo);
                        AppParamsOperator.getInstance().setPassword("");
                        AppParamsOperator.getInstance().setSessionId("");
                        AppParamsOperator.getInstance().setPhonecode("");
                        AppParamsOperator.getInstance().setSmstoken("");
                        // All settings are written before reStart, so the restarted app reads the
                        // new server, the new source and the cleared credentials; finish then
                        // closes this screen.
                        CommonTools.reStart();
                        finish();
                    }
                }
            });
        }
    }
}
