/*
 * Shows a horizontal strip of region choices that grows as entries are appended and shrinks back
 * to whichever entry is tapped. init must run before addData or getSelectData, because it creates
 * the adapter they use. A tap on any entry except the last truncates the list after that entry,
 * then forwards the tap to the registered listener.
 */
package com.sp.baselibrary.field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.RegionChoiceDataEntity;
import com.sp.baselibrary.field.adapter.RegionChoiceRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RegionChoiceRecyclerView extends LinearLayout {

    private Context context;

    OnCenteredViewContainerViewItemClickListener containerViewItemClickListener;

    RecyclerView recyclerView;
    RegionChoiceRecyclerViewAdapter adapter;

    public RegionChoiceRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public RegionChoiceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RegionChoiceRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Inflates the layout into this view and wires a horizontal RecyclerView to a new adapter
     * built with baseTitle; calling it again inflates the layout a second time.
     */
    public void init(String baseTitle) {

        inflate(context, R.layout.layout_region_choice_recyclerview, this);

        recyclerView = findViewById(R.id.recyclerView);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RegionChoiceRecyclerViewAdapter(baseTitle);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClicListener(new RegionChoiceRecyclerViewAdapter.OnItemClicListener() {
            @Override
            public void itemClick(int position, View v, RegionChoiceDataEntity regionChoiceData) {

                List<RegionChoiceDataEntity> regionChoiceDataEntities = adapter.getData();
                // Tapping the last entry does nothing, and the listener is not called: with 3
                // entries, position 2 returns here.
                if (position + 1 == regionChoiceDataEntities.size()) {
                    //是最后一个,不管往下执行
                    return;
                }

                // Copies entries up to and including the tapped one: for A, B, C and position 1
                // this keeps A, B.
                List<RegionChoiceDataEntity> selectRows = new ArrayList<>();
                for (int i = 0; i < regionChoiceDataEntities.size(); i++) {
                    selectRows.add(regionChoiceDataEntities.get(i));
                    if (position == i) {
                        break;
                    }
                }

                setNewData(selectRows);

                // The listener hears of the tap only after the list has been cut back, so
                // getSelectData already reflects the shortened path.
                if (containerViewItemClickListener != null) {
                    containerViewItemClickListener.itemClick(v, regionChoiceData);
                }
            }
        });
    }

    private void setNewData(List<RegionChoiceDataEntity> regionChoiceDataEntities) {
        adapter.setNewData(regionChoiceDataEntities);
    }

    /**
     * 添加数据
     */
    public void addData(RegionChoiceDataEntity regionChoiceData) {

        // Appends to the adapter's current list, or to a fresh one if the adapter has none, then
        // hands it back through setNewData.
        List<RegionChoiceDataEntity> regionChoiceDataEntities = adapter.getData();
        if (regionChoiceDataEntities == null) {
            regionChoiceDataEntities = new ArrayList<>();
        }
        regionChoiceDataEntities.add(regionChoiceData);

        setNewData(regionChoiceDataEntities);
    }

    /**
     * Returns the adapter's current entries, including any truncation from earlier taps.
     */
    public List<RegionChoiceDataEntity> getSelectData() {
        return adapter.getData();
    }

    public void setContainerViewItemClickListener(OnCenteredViewContainerViewItemClickListener containerViewItemClickListener) {
        this.containerViewItemClickListener = containerViewItemClickListener;
    }

    public interface OnCenteredViewContainerViewItemClickListener {
        void itemClick(View v, RegionChoiceDataEntity regionChoiceData);
    }
}
