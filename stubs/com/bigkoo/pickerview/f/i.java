// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), obfuscated OptionsPickerView: a = setPicker, b = setSelectOptions, d = show.
package com.bigkoo.pickerview.f;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class i extends OptionsPickerView {
	public i(Context context, OnOptionsSelectListener listener) {
		super(context, listener);
	}

	public void a(List<?> items) {
		setPicker(items);
	}

	public void b(int option) {
		setSelectOptions(option);
	}

	public void d() {
		show();
	}
}
