// Stand-in for CityPicker (com.lljjcoder.citywheel): holds the province list parsed from region JSON (asset or text).
package com.lljjcoder.citywheel;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class CityParseHelper {
	private final ArrayList<ProvinceBean> provinces = new ArrayList<>();

	public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
		return provinces;
	}

	/** Replaces the list with the JSON array of provinces in the asset. */
	public void initData(Context context, String assetName) {
		try (Reader reader = new InputStreamReader(context.getAssets().open(assetName), "UTF-8")) {
			setData(reader);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read asset " + assetName, e);
		}
	}

	/** Replaces the list with the given JSON array of provinces. */
	public void initData(String json) {
		setData(new StringReader(json == null ? "" : json));
	}

	private void setData(Reader reader) {
		List<ProvinceBean> list = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
		}.getType());
		provinces.clear();
		if (list != null) provinces.addAll(list);
	}
}
