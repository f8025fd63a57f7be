// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base): RecyclerView adapter with header, footer, empty and load-more rows.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
	public static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;

	public interface RequestLoadMoreListener {
		void onLoadMoreRequested();
	}

	public interface OnItemClickListener {
		void onItemClick(BaseQuickAdapter adapter, View view, int position);
	}

	protected Context mContext;
	protected List<T> mData;
	protected int mLayoutResId;
	private RecyclerView recyclerView;
	private LinearLayout headerLayout, footerLayout;
	private View emptyView;
	private int emptyLayoutId;
	private boolean useEmpty = true, headerAndEmpty;
	private RequestLoadMoreListener loadMoreListener;
	private boolean loadMoreEnable, loading, loadEnd, loadEndGone;
	private OnItemClickListener onItemClickListener;

	public BaseQuickAdapter(int layoutResId, List<T> data) {
		mData = data == null ? new ArrayList<T>() : data;
		mLayoutResId = layoutResId;
	}

	protected abstract void convert(K helper, T item);

	// ---- data ----

	/** Replaces the list (the given list is kept, not copied) and starts load-more afresh. */
	public void setNewData(List<T> data) {
		mData = data == null ? new ArrayList<T>() : data;
		loading = loadEnd = false;
		notifyDataSetChanged();
	}

	public void addData(Collection<? extends T> data) {
		mData.addAll(data);
		notifyDataSetChanged();
	}

	private int headerCount() {
		return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
	}

	private int footerCount() {
		return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
	}

	// ---- header, footer, empty view ----

	public int addHeaderView(View header) {
		if (headerLayout == null) headerLayout = newBox(header.getContext());
		headerLayout.addView(header);
		notifyDataSetChanged();
		return headerLayout.getChildCount() - 1;
	}

	public int addFooterView(View footer) {
		if (footerLayout == null) footerLayout = newBox(footer.getContext());
		footerLayout.addView(footer);
		notifyDataSetChanged();
		return footerLayout.getChildCount() - 1;
	}

	public void removeFooterView(View footer) {
		if (footerLayout == null) return;
		footerLayout.removeView(footer);
		notifyDataSetChanged();
	}

	private static LinearLayout newBox(Context context) {
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		return box;
	}

	/** The layout is inflated when the empty row is first created. */
	public void setEmptyView(int layoutResId) {
		emptyLayoutId = layoutResId;
		emptyView = null;
		notifyDataSetChanged();
	}

	public void setEmptyView(int layoutResId, ViewGroup parent) {
		emptyView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
		notifyDataSetChanged();
	}

	/** Whether the empty view replaces an empty list. */
	public void isUseEmpty(boolean isUseEmpty) {
		useEmpty = isUseEmpty;
	}

	/** Whether the header row stays above the empty view. */
	public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
		headerAndEmpty = isHeadAndEmpty;
	}

	private boolean showEmpty() {
		return useEmpty && mData.isEmpty() && (emptyView != null || emptyLayoutId != 0);
	}

	// ---- load more ----

	public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
		loadMoreListener = listener;
		loadMoreEnable = true;
		loading = loadEnd = false;
		if (this.recyclerView == null) this.recyclerView = recyclerView;
	}

	private int loadMoreCount() {
		return loadMoreListener == null || !loadMoreEnable || mData.isEmpty() || (loadEnd && loadEndGone) ? 0 : 1;
	}

	public void setEnableLoadMore(boolean enable) {
		int before = loadMoreCount();
		loadMoreEnable = enable;
		if (before != loadMoreCount()) notifyDataSetChanged();
	}

	/** The requested page has arrived; the load-more row may ask for the next one. */
	public void loadMoreComplete() {
		loading = loadEnd = false;
		if (loadMoreCount() > 0 && !showEmpty()) notifyItemChanged(getItemCount() - 1);
	}

	/** No more pages: the row shows the end text, or goes away when gone is true. */
	public void loadMoreEnd(boolean gone) {
		loading = false;
		loadEnd = true;
		loadEndGone = gone;
		notifyDataSetChanged();
	}

	public void loadMoreEnd() {
		loadMoreEnd(false);
	}

	/** Turns load-more off when, once laid out, the list does not fill the RecyclerView. */
	public void disableLoadMoreIfNotFullPage() {
		final RecyclerView rv = recyclerView;
		if (rv == null) return;
		rv.post(new Runnable() {
			@Override
			public void run() {
				if (!rv.canScrollVertically(1) && !rv.canScrollVertically(-1)) setEnableLoadMore(false);
			}
		});
	}

	// ---- binding ----

	public void bindToRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		mContext = recyclerView.getContext();
		recyclerView.setAdapter(this);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public int getItemCount() {
		if (showEmpty()) return (headerAndEmpty ? headerCount() : 0) + 1;
		return headerCount() + mData.size() + footerCount() + loadMoreCount();
	}

	@Override
	public int getItemViewType(int position) {
		int headers = showEmpty() && !headerAndEmpty ? 0 : headerCount();
		if (position < headers) return HEADER_VIEW;
		if (showEmpty()) return EMPTY_VIEW;
		int i = position - headers;
		if (i < mData.size()) return getDefItemViewType(i);
		return i - mData.size() < footerCount() ? FOOTER_VIEW : LOADING_VIEW;
	}

	protected int getDefItemViewType(int position) {
		return 0;
	}

	protected int getLayoutId(int viewType) {
		return mLayoutResId;
	}

	@SuppressWarnings("unchecked")
	protected K createBaseViewHolder(View view) {
		return (K) new BaseViewHolder(view);
	}

	@Override
	public K onCreateViewHolder(ViewGroup parent, int viewType) {
		mContext = parent.getContext();
		switch (viewType) {
			case HEADER_VIEW:
				return wrap(headerLayout, false);
			case FOOTER_VIEW:
				return wrap(footerLayout, false);
			case EMPTY_VIEW:
				if (emptyView == null) emptyView = LayoutInflater.from(mContext).inflate(emptyLayoutId, parent, false);
				return wrap(emptyView, true);
			case LOADING_VIEW:
				// The load-more row is a plain TextView with fixed texts and no failure state,
				// where the library inflates a LoadMoreView layout with separate loading, failed
				// and end views.
				TextView text = new TextView(mContext);
				text.setGravity(Gravity.CENTER);
				int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
				text.setPadding(0, pad, 0, pad);
				text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return createBaseViewHolder(text);
			default:
				final K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
				if (onItemClickListener != null) holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int position = holder.getAdapterPosition();
						if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
							onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - headerCount());
						}
					}
				});
				return holder;
		}
	}

	/** Puts a shared view (header box, footer box, empty view) into a fresh row, taking it out of its old row. */
	private K wrap(View view, boolean fill) {
		if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
		FrameLayout row = new FrameLayout(mContext);
		row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
		row.addView(view);
		return createBaseViewHolder(row);
	}

	@Override
	public void onBindViewHolder(K holder, int position) {
		switch (holder.getItemViewType()) {
			case HEADER_VIEW:
			case FOOTER_VIEW:
			case EMPTY_VIEW:
				return;
			case LOADING_VIEW:
				((TextView) holder.itemView).setText(loadEnd ? "没有更多数据" : "正在加载...");
				if (!loadEnd && !loading) {
					loading = true;
					holder.itemView.post(new Runnable() {
						@Override
						public void run() {
							if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
						}
					});
				}
				return;
			default:
				convert(holder, mData.get(position - headerCount()));
		}
	}
}
