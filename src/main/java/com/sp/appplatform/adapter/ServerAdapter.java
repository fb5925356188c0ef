/*
 * Binds each saved environment entity to a row and forwards row, edit and delete taps to one
 * listener. For each row it decides once, through isCurrentEnv, whether the entity matches the
 * server, data source and user currently held in RuntimeParams and AppParamsOperator, and both the
 * status label and the row-click callback use that result. Until setOnServerAdapterListener is
 * called, taps do nothing.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.AccountInfoEntity;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.util.List;

/**
 * 环境列表：名称、地址、账号；当前环境加标记；行内有编辑和删除按钮
 */
public class ServerAdapter extends BaseBaseQuickAdapter {
    private OnServerAdapterListener onServerAdapterListener;

    public ServerAdapter(Activity acty, List data) {
        super(R.layout.item_server, data);
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        final EnvEntity entity = (EnvEntity) item;
        AccountInfoEntity accountInfo = entity.getAccountInfo();
        holder.setText(R.id.tvName, getShowText(entity.getName()));
        holder.setText(R.id.tvIp, entity.getProtocol() + "://" + entity.getIp2() + ":" + entity.getPort());
        // With no account info the user name shows "-", and isCurrentEnv also returns false for
        // such an entry.
        holder.setText(R.id.tvUserName, accountInfo == null ? "-" : getShowText(accountInfo.getAccount()));

        // Computed at bind time and captured by the click listener, so the flag passed to
        // onItemClick reflects the runtime parameters as they were when the row was last bound.
        final boolean currentEnv = isCurrentEnv(entity);
        holder.setVisible(R.id.tvStatus, currentEnv);
        holder.setText(R.id.tvStatus, currentEnv ? "当前环境" : "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, not when the row is bound, so a
                // listener set later still receives taps.
                if (onServerAdapterListener != null) {
                    onServerAdapterListener.onItemClick(entity, currentEnv);
                }
            }
        });
        holder.getView(R.id.ivEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onServerAdapterListener != null) {
                    onServerAdapterListener.imgEditClick(entity);
                }
            }
        });
        holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onServerAdapterListener != null) {
                    onServerAdapterListener.deleteClick(entity);
                }
            }
        });
    }

    /**
     * 当前环境：服务器地址（协议、ip、端口）相同，数据源id相同，且账号或手机号相同
     */
    private boolean isCurrentEnv(EnvEntity entity) {
        AccountInfoEntity accountInfo = entity.getAccountInfo();
        if (accountInfo == null) {
            return false;
        }
        // Protocol and IP compare ignoring case; the port is compared as text, so a runtime port
        // of 8080 matches "8080" but not "08080".
        boolean isCurrentServer = RuntimeParams.getServerProtocol().equalsIgnoreCase(entity.getProtocol())
                && RuntimeParams.getServerIp().equalsIgnoreCase(entity.getIp2())
                && (RuntimeParams.getServerPort() + "").equals(entity.getPort());
        String dataSourceId = RuntimeParams.getDataSourceId();
        // An empty runtime data source, user name or phone number never matches, so none of them
        // can mark an entry as current.
        boolean isCurrentDataSource = !StringUtils.isEmpty(dataSourceId) && dataSourceId.equals(accountInfo.getDataSource());
        String account = AppParamsOperator.getInstance().getUsername();
        boolean isCurrentAccount = !StringUtils.isEmpty(account) && account.equals(accountInfo.getAccount());
        String phoneNumber = AppParamsOperator.getInstance().getPhoneNumber();
        boolean isCurrentPhone = !StringUtils.isEmpty(phoneNumber) && phoneNumber.equals(accountInfo.getPhoneNumber());
        return isCurrentServer && isCurrentDataSource && (isCurrentAccount || isCurrentPhone);
    }

    public void setOnServerAdapterListener(OnServerAdapterListener onServerAdapterListener) {
        this.onServerAdapterListener = onServerAdapterListener;
    }

    public interface OnServerAdapterListener {
        void onItemClick(EnvEntity item, boolean currentEnv);

        void imgEditClick(EnvEntity item);

        void deleteClick(EnvEntity item);
    }
}
