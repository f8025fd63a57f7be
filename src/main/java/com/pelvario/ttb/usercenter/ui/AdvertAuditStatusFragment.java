/*
 * Lists the user's adverts for one order status taken from the fragment arguments, reloading each
 * time the fragment becomes visible and on pull-to-refresh. UserCenterApi.getAdvertList answers
 * through AdvertListCallback. AdvertListAdapter renders each DataBean with its thumbnail, audit
 * state, swipe menu, upload progress and selection checkbox. Live upload progress arrives on the
 * event bus under the tag ui_upload_file_progress, is written into the advert with the matching
 * object key, and then only that row is redrawn; progress stored earlier under the progress key in
 * AppConfigManager fills the gaps. Deletion goes through a confirm dialog, and a select event ends
 * the host activity with the chosen advert as its result.
 */
package com.pelvario.ttb.usercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.pelvario.baselibrary.pagestate.PageStateHelper;
import com.pelvario.baselibrary.fragment.normal.MBaseFragment;
import com.pelvario.ttb.R;
import com.pelvario.ttb.service.UploadFileBean;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.util.ImageUtils;
import com.pelvario.ttb.view.CustomRefreshHeader;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.JsonHelper;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.viewlibrary.dialogs.SimpleDialog;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vector.update_app.view.NumberProgressBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AdvertAuditStatusFragment extends MBaseFragment {

    RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    PageStateHelper pageLoader;
    private GridSpacingItemDecoration spacingDecoration;
    SmartRefreshLayout refreshLayout;
    List<AdvertListResponeBean.DataBean> advertList = new ArrayList<>();
    /**
     * The default "1" is replaced from the arguments on each reload; when it is "1", rows cannot
     * be swiped.
     */
    private String orderStatus = "1";
    private boolean editMode = false;
    boolean showCheckbox = false;
    AdvertListResponeBean.DataBean selectedAdvert;
    /**
     * Cached upload percentages keyed by object key, read once when the view is set up; the
     * adapter checks it for null before use.
     */
    HashMap<String, Double> progressCache;
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setContentView(R.layout.usercenter_fragment_advert_audit);
        initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_rv_order);
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new AdvertAuditRefreshListener(this));
    }

    @Override
    protected void onResumedVisible() {
        super.onResumedVisible();
        reloadData();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_advert_list);
        recyclerView.setNestedScrollingEnabled(false);
        spacingDecoration = new GridSpacingItemDecoration(2, DimenUtils.dp2px(10), true);

        progressCache = JsonHelper.fromJson(AppConfigManager.getInstance().getString("progress"), HashMap.class);

        pageLoader = PageStateHelper.attach(recyclerView, new AdvertAuditLoadTask(this));
    }

    private void reloadData() {
        // Arguments must carry orderStatus, which is read anew each time the fragment is shown;
        // the loading state is shown before the request is sent.
        orderStatus = getArguments().getString("orderStatus");
        pageLoader.showLoading();
        requestList();
    }

    final void requestList() {
        UserCenterApi.getAdvertList(orderStatus, new AdvertListCallback(this));
    }

    public AdvertListResponeBean.DataBean openAppSettings() {
        return selectedAdvert;
    }

    void deleteAdvert(String status, String adId) {
        // Only status is sent to the API; adId is passed to the callback alone.
        UserCenterApi.deleteAdvert(status, new AdvertAuditUploadCallback(AdvertAuditStatusFragment.this, adId));
    }

    final void showDeleteDialog(String status, String adId) {
        SimpleDialog dialog = new SimpleDialog(getActivity(), "", "确认删除吗?", "取消", "确认");
        // The listener is given the status and adId of the chosen row.
        dialog.setListener(new AdvertAuditDialogListener(this, status, adId));
        dialog.show();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Redraws every row so the new mode takes effect at once.
     */
    public void setEditMode(boolean mode) {
        editMode = mode;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "index_goods_advert_select")
    public void onReceiveSelect(int index) {
        Intent intent = new Intent();
        // The index comes from the event and addresses advertList directly; the result carries the
        // id and the whole bean before the host activity finishes.
        intent.putExtra("adId", advertList.get(index).getId());
        intent.putExtra("selectedAdvert", advertList.get(index));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Subscriber(tag = "ui_upload_file_progress")
    public void progress(UploadFileBean fileBean) {
        // Events arriving after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) return;
        AdvertListResponeBean.DataBean adItem = null;
        // Stops at the first advert whose object key matches; if its progress is unchanged, the
        // event is ignored and nothing is redrawn.
        for (AdvertListResponeBean.DataBean advert : advertList) {
            if (fileBean.getObjectKey().equals(advert.getObjKey())) {
                if (fileBean.getProgress() != advert.getProgress()) {
                    advert.setProgress(fileBean.getProgress());
                    advert.setSpeed(computeSpeed(fileBean));
                    adItem = advert;
                    break;
                } else {
                    return;
                }
            }
        }

        if (adItem == null || adapter == null) return;
        // The non-null payload lets RecyclerView rebind that row's existing holder rather than run
        // a full change animation.
        adapter.notifyItemChanged(advertList.indexOf(adItem), "ttb-android");
    }

    private String computeSpeed(UploadFileBean fileBean) {
        // Elapsed time is cut to whole seconds; under one second, no speed is shown.
        long costTime = ((int) (System.currentTimeMillis() - fileBean.getStartDonwloadTime())) / 1000;
        if (costTime == 0) return "";
        // Bytes done per second: 10485760 bytes at 50 percent after 5 s gives 10485760 * 50 / 100
        // / 5 = 1048576, shown as 1.00MB/S.
        long speed = fileBean.getFileSize() * fileBean.getProgress() / 100 / costTime;
        String speedStr = formatSpeed(speed);
        return speedStr;
    }

    /**
     * Picks the largest binary unit with at least one whole unit: 1536 gives 1536 / 1024 = 1, so
     * 1.50KB/S, while 1023 stays as 1023B/S.
     */
    public String formatSpeed(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size / 1073741824 >= 1) {
            return df.format(size / (float) 1073741824) + "GB/S";
        } else if (size / 1048576 >= 1) {
            return df.format(size / (float) 1048576) + "MB/S";
        } else if (size / 1024 >= 1) {
            return df.format(size / (float) 1024) + "KB/S";
        }
        return size + "B/S";
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    /**
     * Each bound row goes through renderItem and then gets an icon click listener wrapping that
     * row's item.
     */
    class AdvertListAdapter extends BaseQuickAdapter<AdvertListResponeBean.DataBean, BaseViewHolder> {
        final AdvertAuditStatusFragment fragment = AdvertAuditStatusFragment.this;

        public AdvertListAdapter(int layoutResId, @Nullable List<AdvertListResponeBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdvertListResponeBean.DataBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, AdvertListResponeBean.DataBean item) {
            renderItem(helper, item);
            helper.setOnClickListener(R.id.iv_icon, new AdvertAuditPhotoClickListener(this, item));
        }

        private void renderItem(BaseViewHolder helper, final AdvertListResponeBean.DataBean item) {
            // Image adverts (type 1) show their url; others show the shot url, or the url when the
            // shot url is empty.
            String url = item.getShotUrl();
            if (item.getType() == 1) {
                url = item.getUrl();
            } else {
                if (TextUtils.isEmpty(url)) {
                    url = item.getUrl();
                }
            }

            ImageUtils.loadImage(getActivity(), url, (ImageView) helper.getView(R.id.iv_icon));

            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_duration, "时长:" + item.getDuration())
                    .setText(R.id.tv_status, item.getAuditDesc());

            // Status 0 is yellow with sharing hidden. Status 2 is red, moves the audit text into
            // the duration line, labels the row 不通过 and hides sharing. Any other status allows
            // sharing.
            if (item.getAuditStatus() == 0) {
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.yellow));
                helper.setGone(R.id.tv_share, false);
            } else if (item.getAuditStatus() == 2) {
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.red));
                helper.setText(R.id.tv_duration, item.getAuditDesc());
                helper.setText(R.id.tv_status, "不通过");
                helper.setGone(R.id.tv_share, false);
            } else {
                helper.setGone(R.id.tv_share, true);
            }

            EasySwipeMenuLayout menu = (EasySwipeMenuLayout) helper.getView(R.id.menu);
            // In a status "1" list the swipe menu is locked in both directions, so its delete
            // action is out of reach.
            if ("1".equals(orderStatus)) {
                menu.setCanLeftSwipe(false);
                menu.setCanRightSwipe(false);
            } else {
                menu.setCanLeftSwipe(true);
                menu.setCanRightSwipe(true);
            }

            // Status text is shown by default and hidden only while a live upload bar is
            // displayed.
            helper.setGone(R.id.tv_status, true);
            NumberProgressBar progressBar = (NumberProgressBar) helper.getView(R.id.progress);
            // Upload status "0" means the local file at url is still used. A missing file shows a
            // re-upload notice, and progress strictly between 0 and 100 shows the live bar and
            // speed. Otherwise a cached percentage above 0 is shown, unless the item already
            // reports 100.
            if ("0".equals(item.getUploadStatus())) {
                File file = new File(item.getUrl());
                if (!file.exists()) {
                    helper.setText(R.id.tv_duration, "文件已删除,请重新上传广告");
                    progressBar.setVisibility(View.GONE);
                } else if (item.getProgress() > 0 && item.getProgress() < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(MoneyFormatter.toInt(item.getProgress()));
                    helper.setText(R.id.tv_speed, item.getSpeed());
                    helper.setGone(R.id.tv_status, false);
                } else if (progressCache != null && progressCache.get(item.getObjKey()) != null && item.getProgress() != 100) {
                    if (progressCache.get(item.getObjKey()) > 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(MoneyFormatter.toInt(progressCache.get(item.getObjKey())));
                        helper.setText(R.id.tv_speed, item.getSpeed());
                    } else {
                        progressBar.setVisibility(View.GONE);
                        helper.setText(R.id.tv_speed, "");
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    helper.setText(R.id.tv_speed, "");
                }
            } else {
                progressBar.setVisibility(View.GONE);
                helper.setText(R.id.tv_speed, "");
                // After upload, an item still in audit shows 审核中 instead of the server's audit
                // text.
                if (item.getAuditStatus() == 0) {
                    helper.setText(R.id.tv_status, "审核中");
                }
            }
            helper.setOnClickListener(R.id.tv_del, new AdvertAuditDeleteClickListener(this, item));
            helper.setOnClickListener(R.id.tv_share, new AdvertAuditShareClickListener(this, item));
            // The checkbox shows only in checkbox mode; its background reflects the item's
            // selected flag.
            helper.setGone(R.id.ck_select, showCheckbox);
            if (item.isSelected()) {
                helper.setBackgroundRes(R.id.ck_select, R.drawable.checkbox_red_oval_sel);
            } else {
                helper.setBackgroundRes(R.id.ck_select, R.drawable.checkbox_white);
            }

            helper.setOnClickListener(R.id.ll_content, new AdvertAuditSelectClickListener(this, item));
        }
    }
}
