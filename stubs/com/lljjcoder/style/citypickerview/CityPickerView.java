// Stand-in for CityPicker (com.lljjcoder.style.citypickerview): province/city/district wheel dialog over region JSON from an asset or the server.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityParseHelper;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
	private final CityParseHelper parseHelper = new CityParseHelper();
	private Context context;
	private CityConfig config = new CityConfig.Builder().build();
	private OnCityItemClickListener listener;

	/** Loads the provinces from a JSON asset. */
	public void init(Context context, String assetName) {
		this.context = context;
		parseHelper.initData(context, assetName);
	}

	/** Loads the provinces from JSON text (same layout as the asset). */
	public void initNetwork(Context context, String json) {
		this.context = context;
		parseHelper.initData(json);
	}

	public CityParseHelper getParseHelper() {
		return parseHelper;
	}

	public void setConfig(CityConfig config) {
		this.config = config;
	}

	public void setOnCityItemClickListener(OnCityItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Builds an AlertDialog holding three platform NumberPicker wheels. The library instead shows
	 * its own wheel views in a popup window at the bottom of the screen, so look, animation and
	 * layout differ from the real picker.
	 */
	public void showCityPicker() {
		final List<ProvinceBean> provinces = parseHelper.getProvinceBeanArrayList();
		if (context == null || provinces.isEmpty()) return;
		final NumberPicker provinceWheel = new NumberPicker(context), cityWheel = new NumberPicker(context), districtWheel = new NumberPicker(context);
		LinearLayout row = new LinearLayout(context);
		for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, districtWheel}) {
			row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		List<String> names = new ArrayList<>();
		for (ProvinceBean p : provinces) names.add(p.getName());
		fill(provinceWheel, names, config.getDefaultProvinceName(), config.isProvinceCyclic());
		fillCities(provinces.get(provinceWheel.getValue()), cityWheel, districtWheel, config.getDefaultCityName(), config.getDefaultDistrict());
		provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fillCities(provinces.get(newVal), cityWheel, districtWheel, null, null);
			}
		});
		cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fillDistricts(city(provinces.get(provinceWheel.getValue()), newVal), districtWheel, null);
			}
		});
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(config.getTitle())
				.setView(row)
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						d.cancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						if (listener != null) listener.onCancel();
					}
				})
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						ProvinceBean province = provinces.get(provinceWheel.getValue());
						CityBean city = city(province, cityWheel.getValue());
						DistrictBean district = city == null || city.getCityList().isEmpty() ? null : city.getCityList().get(districtWheel.getValue());
						if (listener != null) listener.onSelected(province, city, district);
					}
				})
				.show();
		if (!TextUtils.isEmpty(config.getConfirmTextColorStr())) {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
		}
	}

	private static CityBean city(ProvinceBean province, int index) {
		return province.getCityList().isEmpty() ? null : province.getCityList().get(index);
	}

	private void fillCities(ProvinceBean province, NumberPicker cityWheel, NumberPicker districtWheel, String cityName, String districtName) {
		List<String> names = new ArrayList<>();
		for (CityBean c : province.getCityList()) names.add(c.getName());
		fill(cityWheel, names, cityName, config.isCityCyclic());
		fillDistricts(city(province, cityWheel.getValue()), districtWheel, districtName);
	}

	private void fillDistricts(CityBean city, NumberPicker districtWheel, String districtName) {
		List<String> names = new ArrayList<>();
		if (city != null) for (DistrictBean d : city.getCityList()) names.add(d.getName());
		fill(districtWheel, names, districtName, config.isDistrictCyclic());
	}

	/** Shows the names (one blank row when empty) and selects the given name, else the first. */
	private static void fill(NumberPicker wheel, List<String> names, String selected, boolean cyclic) {
		if (names.isEmpty()) names.add("");
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(names.size() - 1);
		wheel.setDisplayedValues(names.toArray(new String[0]));
		wheel.setValue(Math.max(0, names.indexOf(selected)));
		wheel.setWrapSelectorWheel(cyclic);
	}
}
