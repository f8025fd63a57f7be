// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview.view): dialog with one wheel of options; OK reports the picked index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
	private final Context context;
	private final OnOptionsSelectListener listener;
	private List<?> options = Collections.emptyList();
	private int selected;

	public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/** Items are shown by their toString(). */
	public void setPicker(List<?> items) {
		options = items == null ? Collections.emptyList() : items;
	}

	public void setSelectOptions(int option) {
		selected = option;
	}

	public void show() {
		if (options.isEmpty()) return;
		String[] labels = new String[options.size()];
		// Items that implement IPickerViewData are still shown by toString() here, not by
		// getPickerViewText() as in the library.
		for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(options.get(i));
		final NumberPicker wheel = new NumberPicker(context);
		wheel.setMinValue(0);
		wheel.setDisplayedValues(labels);
		wheel.setMaxValue(labels.length - 1);
		wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
		wheel.setWrapSelectorWheel(false);
		// A platform AlertDialog with a NumberPicker takes the place of the library's own bottom
		// wheel popup.
		new AlertDialog.Builder(context)
				.setView(wheel)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						selected = wheel.getValue();
						if (listener != null) listener.onOptionsSelect(selected, 0, 0, wheel);
					}
				})
				.show();
	}
}
