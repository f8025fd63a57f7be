/*
 * Opens GoodsDetailActivity for one device row of the search results. Each row gets its own
 * instance holding the adapter and that row's bean; onClick wraps the click in an ItemClickClosure
 * for TaskDispatcher's around-advice, and the closure's run calls handleItemClick, which builds
 * and starts the intent.
 */
package com.pelvario.ttb.index.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceItemClickListener implements View.OnClickListener {

    final SearchActivity.AdScreenAdapter adapter;
    final DeviceInfoResponseBean.DataBean.RowsBean bean;

    DeviceItemClickListener(SearchActivity.AdScreenAdapter adapter, DeviceInfoResponseBean.DataBean.RowsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }


    /**
     * Shared by every instance, set once when the class loads and reused to build each click's
     * join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("SearchActivity.java", DeviceItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.SearchActivity$AdScreenAdapter$1", "android.view.View", "view", "", "void"), 207);
    }

    static final void handleItemClick(DeviceItemClickListener deviceItemClickListener, View view, JoinPoint jp) {
        Intent intent = new Intent(deviceItemClickListener.adapter.searchActivity, GoodsDetailActivity.class);
        intent.putExtra("deviceId", deviceItemClickListener.bean.getDevId());
        // The price string is parsed here, so a null price throws NullPointerException and a
        // non-numeric one NumberFormatException before the screen opens; "12.50" becomes 12.5.
        intent.putExtra("price", Double.parseDouble(deviceItemClickListener.bean.getPrice()));
        intent.putExtra("name", deviceItemClickListener.bean.getName());
        // isFromIndex is always true from this listener, while isSelf is true only for rows that
        // DeviceListCallback took from getSelfDevice.
        intent.putExtra("isFromIndex", true);
        intent.putExtra("isSelf", deviceItemClickListener.bean.isSelf());
        deviceItemClickListener.adapter.searchActivity.startActivity(intent);
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View view) {
        TaskDispatcher.aspectOf().aroundJoinPoint(new ItemClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

}
