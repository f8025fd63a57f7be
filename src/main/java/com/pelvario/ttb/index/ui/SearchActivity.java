/*
 * Lists devices matching a typed keyword, limited to the city passed in the "city" extra when one
 * is given. Typing is debounced and handed to SearchTextConsumer, which resets to page 1 and calls
 * search; search fills requestBean and sends it with a DeviceListCallback, which writes results
 * into deviceList and sets the paging state. LoadMoreListener, SearchClickListener, the back
 * listener and the row listeners all reach into this activity's package-level fields, so those
 * fields are state shared across these classes.
 */
package com.pelvario.ttb.index.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.R;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.bean.DeviceInfoRequestBean;
import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;
import com.pelvario.utillibrary.utils.MoneyFormatter;
import com.pelvario.utillibrary.utils.PriceSpanUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchActivity extends ConsumerActivity implements View.OnClickListener {

    RecyclerView resultList;
    BaseQuickAdapter resultAdapter;
    EditText searchInput;
    private FrameLayout backLayout;
    private TextView searchButton;

    /**
     * Reset to 1 by SearchTextConsumer on each text change and raised by LoadMoreListener;
     * DeviceListCallback treats page 1 as a fresh list.
     */
    int currentPage = 1;
    int pageSize = 10;
    /**
     * Zero until the first successful reply, when DeviceListCallback computes it from the total
     * count.
     */
    int totalPages;

    DeviceInfoRequestBean requestBean = new DeviceInfoRequestBean();
    /**
     * Mutated in place by DeviceListCallback and SearchTextConsumer; the adapter is given this
     * same instance in its constructor.
     */
    List<DeviceInfoResponseBean.DataBean.RowsBean> deviceList = new ArrayList<>();
    /**
     * 查询关键词
     */
    String keyword = "";

    private String cityName = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.search_activity);
        // Null when the extra is absent; search tests it with TextUtils.isEmpty, which accepts
        // null.
        cityName = getIntent().getStringExtra("city");
        // The order matters: unregisterEventBus finds searchInput and the other views, and
        // registerEventBus subscribes to searchInput, so it needs the view already found.
        unregisterEventBus();
        registerEventBus();

    }

    /**
     * 注册防止抖动的编辑框输入事件
     */
    private void registerEventBus() {
        // Text is delivered only after 300 ms with no further change, and only the latest value;
        // observeOn moves delivery to the main thread because the consumer updates the adapter.
        RxTextView.textChanges(searchInput).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchTextConsumer(this));
    }

    /**
     * 初始化控件与列表
     */
    private void unregisterEventBus() {
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        backLayout.setOnClickListener(new BackClickListener(this));
        searchInput = (EditText) findViewById(R.id.search_view);
        resultList = (RecyclerView) findViewById(R.id.rv_result);
        resultAdapter = new AdScreenAdapter(R.layout.index_fragment_recyclerview_screen_item, deviceList);
        resultAdapter.setOnLoadMoreListener(new LoadMoreListener(this), resultList);
        resultList.setAdapter(resultAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        resultList.setLayoutManager(manager);
        resultAdapter.setEmptyView(R.layout.common_data_empty);
        // The empty view is registered but held back until DeviceListCallback's first success
        // calls isUseEmpty(true), so it does not show before any search has answered.
        resultAdapter.isUseEmpty(false);
        resultAdapter.disableLoadMoreIfNotFullPage();

        searchButton = (TextView) findViewById(R.id.tv_search);
        searchButton.setOnClickListener(new SearchClickListener(this));

        resultList.addOnScrollListener(new HideKeyboardScrollListener(this));
    }

    @Override
    public void onClick(View view) {
        // Routes the click through SearchActivityClickClosure to handleClick, whose body is empty,
        // so clicks handled by the activity itself do nothing further.
        TaskDispatcher.aspectOf().aroundJoinPoint(new SearchActivityClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * search does not touch currentPage, so callers set the page first: SearchTextConsumer sets 1
     * and LoadMoreListener raises it. requestBean is reused across calls, and synchronized
     * serialises callers on the activity.
     */
    private synchronized void search(String search) {

        keyword = search;
        requestBean.setLimit(pageSize);
        requestBean.setPage(currentPage);
        requestBean.setSearchName(search);

        // The city is set only when non-empty; as requestBean is reused, a city once set stays on
        // it for every later request.
        if (!TextUtils.isEmpty(cityName)) {
            requestBean.setCity(cityName);
        }
        IndexApi.uploadDeviceInfo(requestBean, new DeviceListCallback(this));

    }

    /**
     * Package-level entry point that lets the listener and consumer classes call the private
     * search.
     */
    static void startSearch(SearchActivity activity, String keyword) {
        activity.search(keyword);
    }


    /**
     * Binds each RowsBean into a result row; searchActivity gives DeviceItemClickListener the
     * outer activity to start the detail screen from.
     */
    class AdScreenAdapter extends BaseQuickAdapter {
        final SearchActivity searchActivity = SearchActivity.this;

        public AdScreenAdapter(int layoutResId, @Nullable List<DeviceInfoResponseBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Object o) {
            bindDevice(helper, (DeviceInfoResponseBean.DataBean.RowsBean) o);
        }

        protected void bindDevice(BaseViewHolder helper, final DeviceInfoResponseBean.DataBean.RowsBean bean) {
            // Size with the unit suffix appended, so a size of 55 shows as 55寸.
            String str = bean.getSize() + "寸";
            helper.getView(R.id.ll_content).setBackgroundColor(getResources().getColor(R.color.white));
            helper.setText(R.id.tv_name, bean.getName())
            .setText(R.id.tv_goods_discount_price, "￥" + bean.getPrice())
            .setText(R.id.tv_time, bean.getBusinessStart() + " ~ " + bean.getBusinessEnd())
            .setText(R.id.tv_address, bean.getLocation());
            String url = bean.getMainImage();

            // The last argument is one past the decimal point's index in the formatted price:
            // "12.50" gives 2 + 1 = 3; with no point, indexOf returns -1 and it becomes 0.
            PriceSpanUtils.setSizeSpan((TextView) helper.getView(R.id.tv_goods_discount_price), 20, 1,
                    MoneyFormatter.format(bean.getPrice()).indexOf(".") + 1);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.device_default);

            Glide.with(SearchActivity.this).applyDefaultRequestOptions(requestOptions).load(url).into((ImageView) helper.getView(R.id.iv_icon));
            ((TextView) helper.getView(R.id.tv_screen_size)).setText(str);
            // A new listener per bind captures the bean now shown, so a recycled holder opens the
            // device it currently displays.
            helper.setOnClickListener(R.id.ll_content, new DeviceItemClickListener(this, bean));
            helper.setGone(R.id.ck_select, false);


        }

    }

    /**
     * Set by the static block below before any instance exists, then read by each onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SearchActivity.java", SearchActivity.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.SearchActivity", "android.view.View", "v", "", "void"), 139);
    }

    /**
     * Empty body: a click that reaches here has no effect after the advice.
     */
    static final void handleClick(SearchActivity searchActivity, View v, JoinPoint jp) {

    }
}
