/*
 * Lists the data sources of one server environment and marks the one the app is using now. For
 * each row, convert first compares envEntity's protocol, host and port with the RuntimeParams
 * server. It then compares the row's id and name with the current data source id and name. The
 * current-environment label appears only when all three checks match. A tap passes that same
 * combined result and the row's entity to the listener set with setOnDBSourceListV2Listener.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.entity.ServerDBEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.util.List;

public class DBSourceListV2Adapter extends BaseBaseQuickAdapter<ServerDBEntity, BaseViewHolder> {

    /**
     * One environment shared by every row, so all rows get the same result from the server
     * comparison.
     */
    private EnvEntity envEntity;
    private List<ServerDBEntity> lstData;
    OnDBSourceListV2Listener onDBSourceListV2Listener;

    public DBSourceListV2Adapter(Activity acty, List data, EnvEntity envEntity) {
        super(R.layout.item_db_source_list, data);
        this.lstData = data;
        this.envEntity = envEntity;
        this.acty = acty;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object item) {
        final ServerDBEntity entity = (ServerDBEntity) item;
        //数据源名称
        baseViewHolder.setText(R.id.tvDBName, "" + entity.getName());
        boolean isCurrentServer = false;//是否当前服务器ip port
        boolean isCurrentDb = false;//是否当前数据库名称
        boolean isCurrentDataSource = false;//是否当前数据源名称
        //当前数据源id
        String currentDataSourceId = RuntimeParams.getDataSourceId();
        //当前数据源名称
        String currentDataSourceName = RuntimeParams.getDataSourceName();
        //列表项数据源id
        String dataSourceId = entity.getArrdbname();
        String dataSourceName = entity.getName();

        //是否当前服务器
        if (RuntimeParams.getServerProtocol().toLowerCase().equals(envEntity.getProtocol().toLowerCase()) &&
                RuntimeParams.getServerIp().toLowerCase().equals(envEntity.getIp2().toLowerCase()) &&
                (RuntimeParams.getServerPort() + "").equals(envEntity.getPort())) {
            // Protocol and host match ignoring case, but the port is compared as text, so server
            // port 8080 matches "8080" and does not match "08080".
            isCurrentServer = true;
        } else {
            isCurrentServer = false;
        }
        //是否当前数据库名
        if (StringUtils.isEmpty(currentDataSourceId) || StringUtils.isEmpty(dataSourceId) || !currentDataSourceId.equals(dataSourceId)) {
            // An empty id on either side counts as no match, so a row without an id is never
            // marked current.
            isCurrentDb = false;
        } else {
            isCurrentDb = true;
        }
        //是否当前数据源名
        if (StringUtils.isEmpty(currentDataSourceName) || StringUtils.isEmpty(dataSourceName) || !currentDataSourceName.equals(dataSourceName)) {
            // Names follow the same rule: an exact, case-sensitive match of two non-empty names.
            isCurrentDataSource = false;
        } else {
            isCurrentDataSource = true;
        }
        // The text is set along with the visibility on each bind, so a recycled row drops the
        // label of its earlier item.
        if (isCurrentServer && isCurrentDb && isCurrentDataSource) {
            baseViewHolder.setVisible(R.id.currentEnv, true);
            baseViewHolder.setText(R.id.currentEnv, "当前环境");
        } else {
            baseViewHolder.setVisible(R.id.currentEnv, false);
            baseViewHolder.setText(R.id.currentEnv, "");
        }
        String lastUserName = "上次登录账户："+"无";
        String env = envEntity.getProtocol()+ "://"+envEntity.getIp2()+":"+envEntity.getPort();
        //上次登录账户
        baseViewHolder.setText(R.id.tvLastUserName, lastUserName);

        // The flags are reassigned above, so final copies are needed before the anonymous listener
        // can capture them.
        final boolean bCurrentServer = isCurrentServer;
        final boolean bCurrentDb = isCurrentDb;
        final boolean bCurrentDataSource = isCurrentDataSource;
        //单击
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDBSourceListV2Listener != null) {
                    // The flag reflects RuntimeParams as they were when the row was last bound,
                    // not at the moment of the tap.
                    onDBSourceListV2Listener.click(bCurrentServer && bCurrentDb && bCurrentDataSource, entity);
                }
            }
        });
    }

    public void setOnDBSourceListV2Listener(OnDBSourceListV2Listener onDBSourceListV2Listener) {
        this.onDBSourceListV2Listener = onDBSourceListV2Listener;
    }

    public interface OnDBSourceListV2Listener {
        void click(boolean currentEnv, ServerDBEntity entity);
    }
}
