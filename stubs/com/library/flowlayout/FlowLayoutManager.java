// Stand-in for FlowLayoutManager (com.library.flowlayout.FlowLayoutManager): lays items left to right, wrapping to a new line when a row is full; scrolls vertically.
package com.library.flowlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each layout pass adds and places every item, on screen or not, always left-aligned. The
 * library's manager recycles views that scroll out of sight and also offers other alignments.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
	private int offset, contentHeight;

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public boolean isAutoMeasureEnabled() {
		return true;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		detachAndScrapAttachedViews(recycler);
		int right = getWidth() - getPaddingRight(), x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
		for (int i = 0; i < state.getItemCount(); i++) {
			View view = recycler.getViewForPosition(i);
			addView(view);
			measureChildWithMargins(view, 0, 0);
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
			int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
			int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
			if (x + w > right && x > getPaddingLeft()) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			layoutDecoratedWithMargins(view, x, y - offset, x + w, y + h - offset);
			x += w;
			lineHeight = Math.max(lineHeight, h);
		}
		contentHeight = y + lineHeight + getPaddingBottom();
		int max = Math.max(0, contentHeight - getHeight());
		if (offset > max) {
			offsetChildrenVertical(offset - max);
			offset = max;
		}
	}

	@Override
	public boolean canScrollVertically() {
		return true;
	}

	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
		int d = Math.max(-offset, Math.min(dy, Math.max(0, contentHeight - getHeight()) - offset));
		offset += d;
		offsetChildrenVertical(-d);
		return d;
	}
}
