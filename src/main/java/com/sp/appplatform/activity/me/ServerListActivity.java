/*
 * Lists the saved server environments and lets the user switch to one, edit it or delete it,
 * rebuilding the list from PageCachingUtils after every change. init subscribes to EnvEntity
 * events on RxBus, builds the adapter, shows the cached entries and then fetches the network
 * environment list into the cache. Choosing another environment goes through readDBSource. It
 * records the current login and environment, switches with CommonTools.contextSwitching, and then
 * either logs in automatically or loads the target server's database list for the user to pick
 * from. The cancel button and the login failure listener both restore the recorded state.
 */
package com.sp.appplatform.activity.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.ServerAdapter;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.DBSourceListActivityV2;
import com.sp.baselibrary.activity.fragment.LoginTools;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.AccountInfoEntity;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ServerDBEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class ServerListActivity extends BaseActivity {
    /**
     * Shared with ServerAdapter by reference; notifyDataSetChanged clears and refills it in place,
     * so the adapter sees new contents without being given a new list.
     */
    List<EnvEntity> lstItems = new ArrayList<>();
    RecyclerView rvList;

    ServerAdapter adapter;

    /**
     * Builds everything only once; without the null check a second call would add another divider
     * decoration and replace the adapter.
     */
    private void initAdapter() {
        if (adapter == null) {
            rvList.setLayoutManager(new LinearLayoutManager(acty));
            rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            adapter = new ServerAdapter(acty, lstItems);
            adapter.setOnServerAdapterListener(new ServerAdapter.OnServerAdapterListener() {
                @Override
                public void onItemClick(EnvEntity item, boolean currentEnv) {
                    // currentEnv comes from the adapter; clicking the environment already in use
                    // only shows a toast and starts no switch.
                    if (currentEnv) {
                        showToastLong("已处于当前环境");
                    } else {
                        String url = item.getProtocol() + "://" + item.getIp2() + ":" + item.getPort();
                        readDBSource(url, item);
                    }
                }

                @Override
                public void imgEditClick(EnvEntity item) {
                    UpdateServerActivity.startUpdateServerActivity(acty, item);
                }

                @Override
                public void deleteClick(EnvEntity item) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(acty);
                    builder.setTitle("系统提示")
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //从PageCachingUtils的本地环境列表中删除此项
                                    List<EnvEntity> envEntityList = PageCachingUtils.getInstance().getLocalEnvEntityList();
                                    // Rebuilds the local list without the deleted item instead of
                                    // removing it in place. An entry is dropped only when it
                                    // equals the item and both have equal, non-null account info,
                                    // so entries without account info are always kept. If the
                                    // cached list or the item is null, an empty list is saved.
                                    List<EnvEntity> newEnvEntityList = new ArrayList<>();
                                    if (envEntityList != null && item != null) {
                                        boolean conform;
                                        for (EnvEntity envEntity : envEntityList) {
                                            conform = false;
                                            if (item.equals(envEntity)) {
                                                AccountInfoEntity accountInfo1 = envEntity.getAccountInfo();
                                                AccountInfoEntity accountInfo2 = item.getAccountInfo();
                                                if (accountInfo1 != null && accountInfo2 != null && accountInfo2.equals(accountInfo1)) {
                                                    conform = true;
                                                }
                                            }

                                            if (!conform) {
                                                newEnvEntityList.add(envEntity);
                                            }
                                        }
                                    }
                                    PageCachingUtils.getInstance().setLocalEnvEntityList(newEnvEntityList);
                                    // Reloads from the cache, so the screen shows what was
                                    // actually saved.
                                    notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
            });
            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, (int) getResources().getDimension(R.dimen.height_item_divider)));
            rvList.setAdapter(adapter);
        }
    }

    @Override
    protected void init() {
        setTitleText("环境切换");

        // Any EnvEntity posted on the bus triggers a reload from the cache and the payload is
        // ignored; AutoDispose ends the subscription at ON_DESTROY.
        RxBusUtils.receive(EnvEntity.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<EnvEntity>() {
                    @Override
                    public void onNext(EnvEntity themStatus) {
                        notifyDataSetChanged();
                    }
                });

        // rvList must be found before initAdapter; the refresh that follows shows the cached
        // entries before the network reply arrives.
        rvList = findViewById(R.id.rvList);
        initAdapter();
        notifyDataSetChanged();

        // Fetches the server-side environment list, which is stored in the cache separately from
        // the local list.
        BaseHttpRequsetUtisV3.getEnvAddList().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<List<EnvEntity>>>() {
            @Override
            public void onNext(ResEnv<List<EnvEntity>> resEnv) {
                List<EnvEntity> envEntityList = resEnv.getContent();
                List<EnvEntity> newEnvEntityList = new ArrayList<>();
                if (envEntityList != null) {
                    //跳过accountInfo为空的环境
                    for (EnvEntity envEntity : envEntityList) {
                        // Entries without account info are skipped, so every network entry saved
                        // can be compared with the signed-in account in getCurrentEnvironment.
                        if (envEntity.getAccountInfo() == null) {
                            continue;
                        }
                        newEnvEntityList.add(envEntity);
                    }
                }

                PageCachingUtils.getInstance().setNetworkEnvEntityList(newEnvEntityList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Refreshes in onComplete, after onNext has written the new list to the cache.
                notifyDataSetChanged();
            }

            @Override
            protected boolean handleError(AppException e) {
                // Shows nothing on failure; the screen keeps the entries already loaded from the
                // cache.
                return false;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_server_list;
    }

    /**
     * Safe to call before initAdapter, as the RxBus subscription can be, because the adapter is
     * null-checked; a null cache list leaves the screen empty.
     */
    private void notifyDataSetChanged() {
        lstItems.clear();
        List<EnvEntity> envEntityList = PageCachingUtils.getInstance().getEnvEntityList();
        if (envEntityList != null) {
            lstItems.addAll(envEntityList);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first cached entry whose account info matches the running server address and
     * data source, plus either the stored username or the phone number. It returns null when no
     * entry matches.
     */
    private EnvEntity getCurrentEnvironment() {
        EnvEntity currentEnvironment;
        List<EnvEntity> envEntityList = PageCachingUtils.getInstance().getEnvEntityList();
        for (EnvEntity envEntity : envEntityList) {
            AccountInfoEntity accountInfo = envEntity.getAccountInfo();
            if (accountInfo != null) {
                String accountForLocal = accountInfo.getAccount();
                // Protocol and IP are compared case-insensitively by lowercasing both sides. The
                // port is compared as text, so a runtime 8080 matches "8080" but not "08080".
                boolean isTheSameServerAddress = RuntimeParams.getServerProtocol().toLowerCase().equals(envEntity.getProtocol().toLowerCase());
                if (isTheSameServerAddress) {
                    isTheSameServerAddress = RuntimeParams.getServerIp().toLowerCase().equals(envEntity.getIp2().toLowerCase());
                }
                if (isTheSameServerAddress) {
                    isTheSameServerAddress = Integer.toString(RuntimeParams.getServerPort()).equals(envEntity.getPort());
                }

                //判断数据库是否一致
                boolean isTheSameDataSource = false;
                String dataSourceForLocal = accountInfo.getDataSource();//本地存储的环境对象中对应的数据库id
                String dataSourceId = RuntimeParams.getDataSourceId();
                // Both ids must be non-empty; if either is empty, the data source counts as
                // different and the entry cannot match.
                if (!StringUtils.isEmpty(dataSourceId) && !StringUtils.isEmpty(dataSourceForLocal)) {
                    isTheSameDataSource = dataSourceId.equals(dataSourceForLocal);
                }

                //判断account是否一致
                boolean isTheSameAccount = false;
                boolean isTheSamePhone = false;
                String account = AppParamsOperator.getInstance().getUsername();
                // As with the data source, an empty username on either side counts as a mismatch.
                if (!StringUtils.isEmpty(accountForLocal) && !StringUtils.isEmpty(account)) {
                    isTheSameAccount = accountForLocal.equals(account);
                }

                //判断手机号码是否一致
                String phoneNumber = AppParamsOperator.getInstance().getPhoneNumber();//手机号码
                String phoneNumberForLocal = accountInfo.getPhoneNumber();//本地环境保存的手机号码
                if (!StringUtils.isEmpty(phoneNumberForLocal) && !StringUtils.isEmpty(phoneNumber)) {
                    isTheSamePhone = phoneNumber.equals(phoneNumberForLocal);
                }

                // Example: address and data source match, the usernames differ but the phone
                // numbers match, so this entry is returned.
                if (isTheSameServerAddress && isTheSameDataSource && (isTheSameAccount || isTheSamePhone)) {
                    currentEnvironment = envEntity;
                    return currentEnvironment;
                }
            }
        }
        return null;
    }

    private void readDBSource(String url, EnvEntity tempEnv) {
        //保存当前的环境和登录对象，登录失败时恢复
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        // Must be taken before contextSwitching so that it describes the environment to return to
        // if the switch is abandoned.
        EnvEntity currentEnvironment = getCurrentEnvironment();
        boolean tag = CommonTools.contextSwitching(tempEnv);
        LoginTools instance = LoginTools.getInstance();
        // The listener is set on the LoginTools singleton. On failure it switches back and
        // restores the earlier login object, and it takes the data source id from
        // AppParamsOperator.
        instance.setOnLoginListener(new LoginTools.OnLoginListener() {
            @Override
            public void onFail(String msg) {
                CommonTools.contextSwitching(currentEnvironment);
                RuntimeParams.login(loginInfoEntity);//复原登录对象
                RuntimeParams.setDataSourceId(AppParamsOperator.getInstance().getDatasourceid());//复原数据库id
            }
        });

        // A true result means the switch is already set up and can log in directly; false leads to
        // fetching the server's database list so that one can be chosen.
        if (tag) {
            String dakaListJson = PageCachingUtils.getInstance().getDakaEntityList();
            TypeReference<List<DakaEntity>> type = new TypeReference<List<DakaEntity>>() {
            };
            List<DakaEntity> cachedDakaList = null;
            // A parse failure leaves the list null, which is treated the same as having no cached
            // records.
            try {
                cachedDakaList = GsonUtil.fromJsonObject(dakaListJson, type);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When DakaEntity records are cached, the user is warned before leaving. Confirming
            // proceeds with auto-login, and cancelling restores the earlier state in the same way
            // as onFail.
            if (cachedDakaList != null && cachedDakaList.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(acty);
                builder.setTitle("系统提示")
                        .setMessage(acty.getResources().getString(R.string.offlineClockinBackPrompt))
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                autoLogin(instance);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                CommonTools.contextSwitching(currentEnvironment);
                                RuntimeParams.login(loginInfoEntity);//复原登录对象
                                RuntimeParams.setDataSourceId(AppParamsOperator.getInstance().getDatasourceid());//复原数据库id
                            }
                        }).create().show();
            } else {
                autoLogin(instance);
            }
        } else {
            // Dismissed in onComplete of the request below.
            showLoadingDialog();
            //读取服务器的数据库配置
            BaseHttpRequsetUtisV3.readDBSource(url).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<List<ServerDBEntity>>>() {
                        @Override
                        public void onNext(ResEnv<List<ServerDBEntity>> resEnv) {
                            // Only a non-empty database list opens DBSourceListActivityV2 with the
                            // target environment; a null or empty reply shows a toast instead.
                            if ((resEnv != null) && (resEnv.getContent() != null) && (resEnv.getContent().size() > 0)) {
                                DBSourceListActivityV2
                                        .startDBSourceListActivityV2(acty, tempEnv, (ArrayList<ServerDBEntity>) (resEnv.getContent()));
                            } else {
                                showToastShort("读取服务器数据库配置失败");
                            }
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            // Appending "" turns a null message into the text "null" rather than
                            // passing null.
                            showSnackbarLong(e.getMsg() + "");
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Closes the loading dialog opened before the request.
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * 尝试自动登录
     */
    private void autoLogin(LoginTools instance) {
        //清空会话id
        RuntimeParams.setSessionid("");
        // Auto-login is turned off when this flag is "0"; any other value allows it.
        String isLogin = AppParamsOperator.getInstance().getAutoLogin();
        // Username login is used when a username and password are both stored. Otherwise phone
        // login needs a phone number, an SMS token and a phone code, and if any is missing nothing
        // is attempted.
        if (!TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername())
            && !TextUtils.isEmpty(AppParamsOperator.getInstance().getPassword())
            && !isLogin.equals("0")) {//用户名登录
            instance.validLogin(acty, AppParamsOperator.getInstance().getUsername(), AppParamsOperator.getInstance().getPassword());
        } else if (TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneNumber()) ||
                TextUtils.isEmpty(AppParamsOperator.getInstance().getSmsToken()) ||
                TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneCode()) ||
                isLogin.equals("0")) {

        } else {//手机号登录
            // Phone login passes the stored phone number, phone code and SMS token to LoginTools.
            instance.validLogin(acty, AppParamsOperator.getInstance().getPhoneNumber(),
                    AppParamsOperator.getInstance().getPhoneCode(), AppParamsOperator.getInstance().getSmsToken());
        }
    }
}
