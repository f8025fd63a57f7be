// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base): adapter whose items (MultiItemEntity) pick their layout by type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
	private final SparseIntArray layouts = new SparseIntArray();

	public BaseMultiItemQuickAdapter(List<T> data) {
		super(0, data);
	}

	protected void addItemType(int type, int layoutResId) {
		layouts.put(type, layoutResId);
	}

	@Override
	protected int getDefItemViewType(int position) {
		return ((MultiItemEntity) mData.get(position)).getItemType();
	}

	@Override
	protected int getLayoutId(int viewType) {
		// An unregistered type throws IllegalStateException in this stub, while the library
		// returns -404 and fails when inflating it.
		int id = layouts.get(viewType, 0);
		if (id == 0) throw new IllegalStateException("no layout added for item type " + viewType);
		return id;
	}
}
