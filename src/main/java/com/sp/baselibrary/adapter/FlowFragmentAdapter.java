/*
 * Hosts Fragments in RecyclerView rows. Each row is a FrameLayout with a generated id that serves
 * as the fragment container. On the first bind a fragment is added to its row's container in a
 * FragmentManager transaction, and its position is recorded. Later binds put the existing fragment
 * view back when it has no parent. Detaching a row empties its container. updateData removes the
 * fragments this adapter added before it switches to a new list.
 */
package com.sp.baselibrary.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowFragmentAdapter extends RecyclerView.Adapter<FlowFragmentAdapter.FragmentViewHolder> {

    private List<Fragment> fragments;
    /**
     * Records the positions whose fragment this adapter has already submitted to be added. It is
     * keyed by position, not by fragment.
     */
    private Map<Integer, Boolean> fragmentAttached = new HashMap<>();
    private FragmentManager fragmentManager;

    public FlowFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Gives each container a unique id so that the add transaction can target it.
        layout.setId(View.generateViewId());
        return new FragmentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull FlowFragmentAdapter.FragmentViewHolder holder, int position) {
        Fragment fragment = fragments.get(position);
        // commit() runs later, so isAdded() can still be false on a quick rebind. The position map
        // stops a second add of the same fragment in the meantime.
        if (!fragment.isAdded()&&!fragmentAttached.containsKey(position)) {
            // 确保 Fragment 尚未被添加到当前 Adapter 中
            fragmentManager.beginTransaction()
                    .add(holder.container.getId(), fragment)  // 使用 add 方法添加 Fragment
                    .commit();
            fragmentAttached.put(position, true); // 标记为已附加
        } else if (fragment.isAdded() && fragment.getView() != null
                && fragment.getView().getParent() == null) {
            // 如果 Fragment 已添加但未显示在当前的 `holder.container` 中，则添加视图
            holder.container.addView(fragment.getView());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return fragments == null ? 0 : fragments.size();
    }

    // 释放资源
    @Override
    public void onViewDetachedFromWindow(@NonNull FlowFragmentAdapter.FragmentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Releases the fragment's view from this container. A view can have only one parent, so
        // this lets the else-if branch in onBindViewHolder add it to another container later.
        if (holder.container.getChildCount() > 0) {
            holder.container.removeAllViews();  // 移除视图
        }
    }

    class FragmentViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;

        public FragmentViewHolder(@NonNull FrameLayout itemView) {
            super(itemView);
            container = itemView;
        }
    }

    /**
     * The old fragments are removed first, because the map's keys are positions in the old list. A
     * null argument becomes an empty list. Each removal is its own commit.
     */
    public void updateData(List<Fragment> fragments) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        for (Map.Entry<Integer, Boolean> entry : fragmentAttached.entrySet()) {
            Fragment fragment = this.fragments.get(entry.getKey());
            if (fragment != null && fragment.isAdded()) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
        // 清空标记的Fragment
        fragmentAttached.clear();
        // 将数据集更新为新的数据集
        this.fragments = fragments;
        // 通知适配器数据已经更改，重新布局
        notifyDataSetChanged();
    }
}
