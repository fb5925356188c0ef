/*
 * Feeds a ListView with the entries of a TableMenuEntity, one row per entry, showing each entry's
 * name and showing its icon only when the entry's type is "catalog". setData replaces the whole
 * menu and asks the list to redraw. getCount treats a null menu or a null entry list as an empty
 * list. Rows reuse recycled views through a ViewHolder kept as the view's tag.
 */
package com.sp.baselibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.TableMenuEntity;

/**
 * 表格菜单的ListView的Adapter
 */
public class MenuListAdapter extends BaseAdapter {
    private TableMenuEntity menu;
    private LayoutInflater inflater;
    private Context ctx;

    public MenuListAdapter(Context ctx, TableMenuEntity menu) {
        this.menu = menu;
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    public void setData(TableMenuEntity menu) {
        this.menu = menu;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menu != null && menu.getLstMenu() != null ? menu.getLstMenu().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end, or a missing menu, yields null instead of throwing.
        return menu != null && menu.getLstMenu() != null && menu.getLstMenu().size() > position ? menu.getLstMenu().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list asks only for positions below getCount, so menu and its entry list are non-null
        // here.
        final TableMenuEntity.Menu menuEntity = menu.getLstMenu().get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_table_menu, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.ivMenu = convertView.findViewById(R.id.ivMenu);
            // Storing the holder as the tag lets a recycled view skip the findViewById lookups on
            // later binds.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(menuEntity.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not the
        // icon shows.
        holder.ivMenu.setVisibility(menuEntity.getType().equals("catalog") ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    class ViewHolder {
        private TextView tvTitle;
        private ImageView ivMenu;
    }
}
