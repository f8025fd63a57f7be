// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), obfuscated OptionsPickerBuilder: a() is build().
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.f.i;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class a extends OptionsPickerBuilder {
	public a(Context context, OnOptionsSelectListener listener) {
		super(context, listener);
	}

	public i a() {
		return new i(context, listener);
	}
}
