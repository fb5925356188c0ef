/*
 * Lists the data sources of a login server by name and acts on the one tapped. In switch mode
 * ("isSwitch" true) the tap goes through CommonTools.logout with a confirmation message. Its
 * callback moves the app to the server given by the "ip" and "port" extras and to the chosen
 * source, and clears to-do data, the saved username and the page cache. Otherwise the chosen
 * source and the current runtime server settings are written to AppParamsOperator, and the screen
 * returns RESULT_OK.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.ServerDBEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录服务器下的数据源列表
 *
 */

public class DBSourceListActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private ListView lvDBSource;
    private List<ServerDBEntity> list;
    private boolean isSwitch = false;
    String ip;
    int port;

    @Override
    protected int getContentView() {
        return R.layout.activity_dbsource_list;
    }

    @Override
    protected void init() {
        // initView must run first, since the title and list views are used right below.
        initView();
        tvTitle.setText("选择数据源");
        list = getIntent().getParcelableArrayListExtra("dbsources");
        // Rows are built in the same order as list, so a clicked row index is also an index into
        // list. Each row map holds only the "name" key, which the adapter maps to
        // android.R.id.text1.
        List<Map<String, String>> listData = new ArrayList<Map<String, String>>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            listData.add(new HashMap<String, String>() {
                {
                    put("name", list.get(finalI).getName());
                }
            });
        }
        isSwitch = getIntent().getBooleanExtra("isSwitch", false);
        ip = getIntent().getStringExtra("ip");
        port = getIntent().getIntExtra("port", 80);
        SimpleAdapter adapter = new SimpleAdapter(this,
                listData,//数据来源
                android.R.layout.simple_list_item_1,//listItem的XML实现
                //动态数组与ListItem对应的子项
                new String[]{"name"},
                //ListItem的XML文件里面的TextView ID
                new int[]{android.R.id.text1});
        //添加并且显示
        lvDBSource.setAdapter(adapter);

        lvDBSource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final ServerDBEntity entity = list.get(i);
                if (isSwitch) {
                    // Nothing changes until onLogout fires. The switch is then written both to
                    // RuntimeParams and to AppParamsOperator, with the port stored as a string
                    // there, e.g. 8080 becomes "8080".
                    CommonTools.logout(acty,new CommonTools.OnLogoutCallback() {
                        @Override
                        public void onLogout() {
                            // 清除待办信息
                            RuntimeParams.setToDoEntity(new ToDoEntity());
                            // 更换服务器地址
                            RuntimeParams.setServerIp(ip);
                            RuntimeParams.setServerPort(port);
                            AppParamsOperator.getInstance().setServerAddress(ip);
                            AppParamsOperator.getInstance().setServerPort("" + port);
                            // 更换数据源ID
                            RuntimeParams.setDataSourceId(entity.getArrdbname());
                            RuntimeParams.setDataSourceName(entity.getName());
                            AppParamsOperator.getInstance().setDataSourceId(entity.getArrdbname());
                            AppParamsOperator.getInstance().setDataSourceName(entity.getName());
                            AppParamsOperator.getInstance().setUsername("");
                            // 清除缓存
                            PageCachingUtils.getInstance().clean();

                            finish();
                        }
                    },"确认要切换至其他环境并重新登录吗？");
                } else {
                    // Only the data source comes from the tap. The server address, port and
                    // protocol already held in RuntimeParams are copied into AppParamsOperator, so
                    // it holds the same server settings.
                    RuntimeParams.setDataSourceId(entity.getArrdbname());
                    RuntimeParams.setDataSourceName(entity.getName());
                    AppParamsOperator.getInstance().setDataSourceId(entity.getArrdbname());
                    AppParamsOperator.getInstance().setDataSourceName(entity.getName());
                    AppParamsOperator.getInstance().setServerAddress(RuntimeParams.getServerIp());
                    AppParamsOperator.getInstance().setServerPort(RuntimeParams.getServerPort() + "");
                    AppParamsOperator.getInstance().setServerProtocol(RuntimeParams.getServerProtocol());
                    // RESULT_OK tells the caller that a source was chosen; leaving with back
                    // returns no such result.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    public void initView() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        lvDBSource = (ListView) findViewById(R.id.lvDBSource);
    }
}
