/*
 * Adapter between a list and a WheelTextDialog's wheel. The row count is the list size, and each
 * label comes from the dialog's getItemText, so subclasses control the displayed text.
 */
package com.pelvario.ttb.util;

import android.content.Context;

import com.pelvario.viewlibrary.views.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

class WheelTextAdapter extends AbstractWheelTextAdapter {

	WheelTextAdapter(DialogUtils.WheelTextDialog holder, Context context, DialogUtils host, List list) {
		super(context);
		this.holder = holder;
		this.host = host;
		this.texts = list;
	}

	final DialogUtils.WheelTextDialog holder;
	final DialogUtils host;
	final List texts;

	@Override
	protected CharSequence getItemText(int index) {
		return holder.getItemText(texts.get(index), index);
	}

	@Override
	public int getItemsCount() {
		return texts.size();
	}

}
