/*
 * Shows the user's collected devices as a paged, pull-to-refresh list whose rows can be ticked,
 * removed from the collection or bought together. loadCollectList sends a request built from
 * pageNum and pageSize to CollectApi, and the listener and callback objects are all built with
 * this fragment or its adapter, so they can reach its package-visible state (items, pageNum,
 * needReload, adapter). Each row bean carries a select flag: selectAll sets it in bulk,
 * updateSelectAllState redraws the select-all box from it, and buySelected turns the ticked rows
 * into a device-id list for GoodsDetailActivity. A visible resume reloads from page one.
 */
package com.pelvario.ttb.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.collect.api.CollectApi;
import com.pelvario.ttb.collect.bean.CollectListRequestBean;
import com.pelvario.ttb.collect.bean.CollectListResponseBean;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.ui.GoodsDetailActivity;
import com.pelvario.ttb.view.CustomRefreshHeader;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends MBaseFragment {

    /**
     * This list is passed to CollectAdapter, and selectAll, updateSelectAllState and buySelected
     * all walk it, reading or setting each bean's select flag.
     */
    List<CollectListResponseBean.DataBean.RowsBean> items = new ArrayList<>();
    private RecyclerView collectRecyclerView;
    private CollectListRequestBean requestBean;
    BaseQuickAdapter adapter;
    PageStateHelper loadingHelper;
    /**
     * Page index sent with limit pageSize (10) by loadCollectList; onResumedVisible puts it back
     * to 1 before reloading.
     */
    int pageNum = 1;
    int pageSize = 10;
    private LinearLayout parentLayout;
    /**
     * Set to true in this class and never cleared here; it is package-visible so the objects given
     * this fragment can see it.
     */
    boolean needReload = false;

    private CheckBox selectAllBox;
    /**
     * Result of the last updateSelectAllState pass; reload puts it back to false without redrawing
     * the select-all box.
     */
    boolean allSelected = false;
    private Button buyButton;
    SmartRefreshLayout refreshLayout;
    int flag;

    public static CollectFragment newInstance() {
        return new CollectFragment();
    }

    /**
     * The layout must be set before initViews, because every findViewById there depends on it.
     */
    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.collect_fragment_list);
        initViews();
    }

    @Override
    protected void onResumedVisible() {
        super.onResumedVisible();
        // Reloads only when initHttpClient() returns a non-empty string; with an empty value the
        // previous list stays as it was.
        if(!TextUtils.isEmpty(MainApplication.initSdkConfig().initHttpClient())) {
            needReload = true;
            pageNum = 1;
            reload();
        }
    }

    @Override
    protected void cancelRequests() {
        super.cancelRequests();
    }

    private void initViews() {
        parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
        // lineView is declared further down the class; here it only gets a fixed light-grey
        // background.
        lineView = findViewById(R.id.view_line);
        lineView.setBackgroundColor(Color.parseColor("#F4F4F4"));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_rv_order);
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new CollectRefreshListener(this));
        collectRecyclerView = (RecyclerView) findViewById(R.id.rv_collect);
        adapter=new CollectAdapter(R.layout.collect_recyclerview_collect_list_item,items);
        // The load-more listener is bound together with the RecyclerView, and
        // disableLoadMoreIfNotFullPage then keeps load-more from firing while the rows do not fill
        // a page.
        adapter.setOnLoadMoreListener(new CollectLoadMoreListener(this),collectRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        collectRecyclerView.setAdapter(adapter);
        collectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An empty-data layout is registered but switched off, so an empty list shows nothing
        // until isUseEmpty(true) is called.
        adapter.setEmptyView(R.layout.common_data_empty);
        adapter.isUseEmpty(false);
        selectAllBox = (CheckBox) findViewById(R.id.ck_all);
        selectAllBox.setOnClickListener(new CollectEditClickListener(this));
        buyButton = (Button) findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(new CollectRefreshClickListener(this));
        // The page-state helper is attached to parentLayout with a CollectReloadTask; reload()
        // uses it to show the loading state before each list request.
        loadingHelper = PageStateHelper.attach(parentLayout, new CollectReloadTask(this));
    }

    /**
     * Shows the loading state, then sends the request for the current pageNum, then clears
     * allSelected; the rows themselves arrive later through CollectListCallback.
     */
    final void reload() {
        loadingHelper.showLoading();
        loadCollectList();
        allSelected = false;
    }

    /**
     * Sets every loaded row to isSelected and redraws the whole list; it leaves allSelected and
     * the select-all box alone, which updateSelectAllState handles.
     */
    void selectAll(boolean isSelected) {
        for (CollectListResponseBean.DataBean.RowsBean select:items){
            select.setSelect(isSelected);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Gathers the devId of every ticked row in list order; with none it only shows a toast,
     * otherwise it opens GoodsDetailActivity with the ids under "list", isFromIndex false and a
     * fixed batch-order title.
     */
    final void buySelected(){
        ArrayList<String> devId=new ArrayList<>();
        for (CollectListResponseBean.DataBean.RowsBean select:items){
            if(select.isSelect()){
                devId.add(select.getDevId());
            }
        }
        if(devId.size()==0){
            ToastUtils.showToast("请选择要购买的设备");
        }else {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putStringArrayListExtra("list",devId);
            intent.putExtra("isFromIndex",false);
            intent.putExtra("name", "批量下单");
            startActivity(intent);
        }
    }

    /**
     * A fresh request is built on each call, so page and limit come only from the current fields;
     * right after a reload it sends page 1, limit 10.
     */
    final void loadCollectList() {
        requestBean = new CollectListRequestBean();
        requestBean.setPage(pageNum);
        requestBean.setLimit(pageSize);
        CollectApi.getCollectList(requestBean, new CollectListCallback(this));
    }

    /**
     * Binds each RowsBean to a row: text fields, the image through Glide, a round mark drawn from
     * the bean's select flag, and per-row select and delete listeners that receive this adapter.
     */
    class CollectAdapter extends BaseQuickAdapter {
        /**
         * Gives the listener objects that receive this adapter a path back to the enclosing
         * fragment.
         */
        final CollectFragment fragment = CollectFragment.this;

        public CollectAdapter(int layoutResId, @Nullable List<CollectListResponseBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            CollectListResponseBean.DataBean.RowsBean bean = (CollectListResponseBean.DataBean.RowsBean) item;
            bindItem(helper, bean);
        }

        protected void bindItem(BaseViewHolder helper, CollectListResponseBean.DataBean.RowsBean item) {

            // Screen size gets the inch suffix "寸", hours are shown as start-end, and the price
            // goes through MoneyFormatter behind a "￥" sign.
            String size=item.getSize()+"寸";
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_address, item.getLocation())
                    .setText(R.id.tv_date, item.getBusinessStart()+"-"+item.getBusinessEnd())
                    .setText(R.id.tv_price, "￥"+MoneyFormatter.format(item.getPrice()))
                    .setText(R.id.tv_screen_size, size);
            // ck_item is handled as a TextView, so its state is shown only by the left drawable
            // set below, not by any checked flag.
            TextView checkBox = (TextView) helper.getView(R.id.ck_item);
            Glide.with(getActivity())
                    .load(item.getMainImage())
                    .into((ImageView) helper.getView(R.id.iv_icon));
            helper.setOnClickListener(R.id.ck_item, new CollectSelectClickListener(this,item,checkBox));
            if(item.isSelect()){
                Drawable drawable = getResources().getDrawable(R.drawable.checkbox_red_oval_sel);
                // setCompoundDrawables draws with the drawable's own bounds, so the 19dp square
                // must be set first or the icon would not show; both branches differ only in the
                // drawable.
                drawable.setBounds(0, 0, DimenUtils.dpToPx(19), DimenUtils.dpToPx(19));
                checkBox.setCompoundDrawables(drawable,null,null,null);
                checkBox.setCompoundDrawablePadding(DimenUtils.dpToPx(10));
            }else {
                Drawable drawable = getResources().getDrawable(R.drawable.checkbox_oval_nor);
                drawable.setBounds(0, 0, DimenUtils.dpToPx(19), DimenUtils.dpToPx(19));
                checkBox.setCompoundDrawables(drawable,null,null,null);
                checkBox.setCompoundDrawablePadding(DimenUtils.dpToPx(10));
            }
            helper.setOnClickListener(R.id.tv_del, new CollectDeleteClickListener(this,item));
        }
    }

    private View lineView;

    /**
     * Starts false, becomes true for each selected row, and drops back to false and stops at the
     * first unselected one. So an empty list, or selected/unselected/selected, ends false; only a
     * non-empty list of all-selected rows ends true, and the box then gets the red 19dp icon.
     */
    final void updateSelectAllState() {
        allSelected=false;
        for (CollectListResponseBean.DataBean.RowsBean select: items) {
            if(!select.isSelect()){
                allSelected=false;
                break;
            }else {
                allSelected=select.isSelect();
            }
        }
        if (allSelected){
            Drawable drawable = getResources().getDrawable(R.drawable.checkbox_red_oval_sel);
            drawable.setBounds(0, 0, DimenUtils.dpToPx(19), DimenUtils.dpToPx(19));
            selectAllBox.setCompoundDrawables(drawable,null,null,null);
            selectAllBox.setCompoundDrawablePadding(DimenUtils.dpToPx(10));
        }else {
            Drawable drawable = getResources().getDrawable(R.drawable.checkbox_oval_nor);
            drawable.setBounds(0, 0, DimenUtils.dpToPx(19), DimenUtils.dpToPx(19));
            selectAllBox.setCompoundDrawables(drawable,null,null,null);
            selectAllBox.setCompoundDrawablePadding(DimenUtils.dpToPx(10));
        }
    }

    void cancelCollect(String devId){
        // This uses the same IndexApi.getCollect call that IndexFragment uses to collect; here the
        // result goes to CollectCancelCallback.
        IndexApi.getCollect(devId,new CollectCancelCallback(this));
    }
}
