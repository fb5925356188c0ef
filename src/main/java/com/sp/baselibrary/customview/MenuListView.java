/*
 * A LinearLayout holding two ListViews that show a two-level menu built from a TableMenuEntity.
 * Only the constructor that takes the entity sets adapters and click handlers. The other two
 * constructors just inflate the layout and leave both lists empty. Clicks from either list go
 * through myOnItemClick. A "catalog" item fills and shows listView2 through init2ndMenu, and any
 * other item hides listView2 and is reported to onItemClickListener. preClickedIndex and menu2nd
 * record which catalog listView2 shows, so clicking that catalog again toggles the second list
 * instead of rebuilding it.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.MenuListAdapter;
import com.sp.baselibrary.entity.TableMenuEntity;

import java.util.ArrayList;
import java.util.List;

//显示表定义的菜单列表控件
public class MenuListView extends LinearLayout {
    private Context ctx;
    /**
     * Filled from tableMenuEntity in init and indexed by position in listView1's click handler.
     * Replacing it with setListMenu changes which menu a click resolves to, but not what adapter1
     * displays.
     */
    private List<TableMenuEntity.Menu> listMenu;

    /**
     * adapter2 is created when the first catalog is opened and then reused through setData.
     */
    private MenuListAdapter adapter1,adapter2;
    private ListView listView1;
    private ListView listView2;
    /**
     * -1 means no catalog has been opened yet; the index is the position of the last opened
     * catalog within its own list.
     */
    private int preClickedIndex = -1;//点击的第二级的菜单对应的菜单索引
    private TableMenuEntity.Menu menu2nd;//第二级列表当前显示的目录

    /**
     * Null unless the entity constructor is used, and init skips all adapter and listener wiring
     * when it is null.
     */
    private TableMenuEntity tableMenuEntity;
    private OnItemClickListener onItemClickListener;
    private OnClickListener onViewClickListener;

    public List<TableMenuEntity.Menu> getListMenu() {
        return listMenu;
    }

    public void setListMenu(List<TableMenuEntity.Menu> listMenu) {
        this.listMenu = listMenu;
    }

    public MenuListView(Context context) {
        super(context);
        this.ctx = context;
        init();
    }

    public MenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        init();
    }

    public MenuListView(Context context, TableMenuEntity tableMenuEntity) {
        super(context);
        this.ctx = context;
        this.tableMenuEntity = tableMenuEntity;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dialog_menu_list, this, true);
        listView1 = findViewById(R.id.listView1);
        listView2 = findViewById(R.id.listView2);
        if (tableMenuEntity != null) {
            listMenu = new ArrayList<>();
            listMenu = tableMenuEntity.getLstMenu();
            adapter1 = new MenuListAdapter(ctx, tableMenuEntity);
            listView1.setAdapter(adapter1);

            listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The clicked position is used directly as an index into listMenu.
                    TableMenuEntity.Menu menu = listMenu.get(i);
                    myOnItemClick(menu, i);
                }
            });
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Second-level items are looked up under the catalog last opened, so
                    // menu2nd must be the catalog whose children listView2 is showing.
                    TableMenuEntity.Menu menu = menu2nd.getLstMenu().get(i);
                    // The position passed on is the index within the second list, so a catalog
                    // nested there replaces listView2's contents with its own children.
                    myOnItemClick(menu, i);
                }
            });
            // onViewClickListener is read at click time, so it can be set before or after this is
            // registered.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onClick(view);
                    }
                }
            });
        }
    }

    //加载第二级菜单
    private void init2ndMenu(int index, final TableMenuEntity.Menu menu) {
        // The list is rebuilt only when the position or the catalog differs from the last one
        // opened. Opening the catalog at index 2 and then index 3 reloads the list. Clicking index
        // 2 twice goes to the toggle branch instead.
        if (preClickedIndex != index || menu2nd != menu) {
            preClickedIndex = index;
            menu2nd = menu;
            TableMenuEntity tableMenuEntity2nd = new TableMenuEntity();//为了hack把数据放在了LstMenu中
            // The children are copied into a new list, so menu.getLstMenu() must not be null for a
            // catalog.
            tableMenuEntity2nd.setLstMenu(new ArrayList<TableMenuEntity.Menu>() {{
                addAll(menu.getLstMenu());
            }});
            if (adapter2 == null) {
                adapter2 = new MenuListAdapter(ctx, tableMenuEntity2nd);
            } else {
                adapter2.setData(tableMenuEntity2nd);
            }
            listView2.setAdapter(adapter2);
            if (listView2.getVisibility() == GONE) {
                listView2.setVisibility(VISIBLE);
            }
        } else {
            // Same catalog clicked again: flip the second list between shown and hidden.
            if (listView2.getVisibility() == GONE) {
                listView2.setVisibility(VISIBLE);
            } else {
                listView2.setVisibility(GONE);
            }
        }
    }

    /**
     * The menu type must not be null. "catalog" opens its submenu; any other type hides the second
     * list and is passed to onItemClickListener.
     */
    private void myOnItemClick(TableMenuEntity.Menu menu, int i) {
        if (menu.getType().equals("catalog")) {
            init2ndMenu(i, menu);
        } else {
            // preClickedIndex and menu2nd are left as they are. A later click on that same catalog
            // therefore shows the list again without reloading it.
            listView2.setVisibility(GONE);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(menu);
            }
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives only non-catalog items, because catalogs are handled inside the view.
     */
    public interface OnItemClickListener {
        void onItemClick(TableMenuEntity.Menu menu);
    }

    public OnClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setOnViewClickListener(OnClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
