/*
 * Shows a two-column grid of adverts fetched for one order status and lets the user pick one to
 * hand back to the calling activity. onSetup inflates the layout and builds the adapter over
 * advertList. Each time the fragment becomes visible while resumed, it reads "orderStatus" from
 * its arguments and requests the list through a callback that holds this fragment. An event tagged
 * "index_goods_advert_select" carries a grid position, and that advert's id and object go into a
 * result intent before the activity finishes.
 */
package com.pelvario.ttb.usercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 广告未审核状态fragment
 */

public class AdvertUnAuditStatusFragment extends MBaseFragment {

    private RecyclerView recyclerView;

    BaseQuickAdapter adapter;
    /**
     * The adapter is built on this exact list object, so updates must change it in place;
     * assigning a new list would leave the grid showing the old one.
     */
    List<AdvertListResponeBean.DataBean> advertList = new ArrayList<>();

    /**
     * The default is overwritten from the arguments on every visible resume, so it only matters
     * before the first resume.
     */
    private String orderStatus = "1";
    private boolean selectMode = false;//控制是否选取模式

    public AdvertListResponeBean.DataBean getSelectedAdvert() {
        return selectedAdvert;
    }

    private AdvertListResponeBean.DataBean selectedAdvert;

    public boolean isFromAdvertSet() {
        return fromAdvertSet;
    }

    public void setFromAdvertSet(boolean fromAdvertSet) {
        this.fromAdvertSet = fromAdvertSet;
    }

    private boolean fromAdvertSet = false;
    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.usercenter_fragment_advert_audit);
        setupRecyclerView();
    }

    @Override
    protected void onResumedVisible() {
        super.onResumedVisible();
        // This runs on every visible resume, so the list is fetched again each time the page comes
        // back into view, not only once.
        initArguments();
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_advert_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new AdvertUnAuditStatusFragment.AdvertListAdapter(R.layout.usercenter_fragment_recyclerview_unaudit_advert_item, advertList);
        recyclerView.setAdapter(adapter);

    }

    private void initArguments() {
        // The arguments must be set before the fragment is shown; a missing "orderStatus" key
        // yields null, which is passed on to the request unchanged.
        orderStatus = getArguments().getString("orderStatus");
        requestAdverts();

    }

    final void requestAdverts() {
        UserCenterApi.getAdvertList(orderStatus, new AdvertUnAuditListCallback(this));
    }

    private void requestAdvertsByStatus(String orderStatus) {
        UserCenterApi.deleteAdvert(orderStatus, new AdvertUnAuditRefreshCallback(this));

    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        // The null check covers calls made before onSetup has built the adapter; once it exists,
        // every row is rebound to reflect the new mode.
        this.selectMode = selectMode;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * The position indexes advertList directly, so a position outside the current list throws
     * IndexOutOfBoundsException before any result is set.
     */
    @Subscriber(tag = "index_goods_advert_select")
    public void onReceiveSelect(int position) {
        Intent intent = new Intent();
        intent.putExtra("adId", advertList.get(position).getId());
        intent.putExtra("selectedAdvert", advertList.get(position));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    class AdvertListAdapter extends BaseQuickAdapter<AdvertListResponeBean.DataBean, BaseViewHolder> {
        /**
         * The adapter keeps an explicit reference to its enclosing fragment.
         */
        final AdvertUnAuditStatusFragment fragment = AdvertUnAuditStatusFragment.this;


        public AdvertListAdapter(int layoutResId, @Nullable List<AdvertListResponeBean.DataBean> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, AdvertListResponeBean.DataBean item) {
            bindAdvertItem(helper, item);
        }

        protected void bindAdvertItem(final BaseViewHolder helper, final AdvertListResponeBean.DataBean item) {
            // Glide is started with the activity, so image loads follow the activity's lifecycle.
            Glide.with(getActivity())
                    .load(item.getShotUrl())
                    .into((ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_name, item.getName());
            // Each bind attaches a new listener holding this adapter and the row's item, so a
            // recycled row always acts on its current advert.
            helper.setOnClickListener(R.id.ll_content, new AdvertUnAuditPhotoClickListener(this, item));

        }

    }

}
