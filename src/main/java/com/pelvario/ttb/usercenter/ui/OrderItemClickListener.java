/*
 * Opens OrderDetailActivity for the tapped row of ViewPagerOrderStatusFragment's order list,
 * passing that order's id as a string extra.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ViewPagerOrderStatusFragment fragment;

    OrderItemClickListener(ViewPagerOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
        // The position indexes fragment.orders, so that list must stay in step with the adapter's
        // rows. The id is turned into a string by concatenation.
        intent.putExtra("id", "" + fragment.orders.get(position).getId());
        fragment.startActivity(intent);
    }
}
