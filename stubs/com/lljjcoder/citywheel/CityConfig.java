// Stand-in for CityPicker (com.lljjcoder.citywheel): how the city picker looks and which names it starts on.
package com.lljjcoder.citywheel;

/**
 * Keeps only the title, the cyclic flags, the confirm colour and the default names. The library's
 * config also sets the visible item count, text sizes and colours, which have no counterpart here.
 */
public class CityConfig {
	private String title = "";
	private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;
	private String confirmTextColorStr, defaultProvinceName, defaultCityName, defaultDistrict;

	public String getTitle() {
		return title;
	}

	public boolean isProvinceCyclic() {
		return provinceCyclic;
	}

	public boolean isCityCyclic() {
		return cityCyclic;
	}

	public boolean isDistrictCyclic() {
		return districtCyclic;
	}

	public String getConfirmTextColorStr() {
		return confirmTextColorStr;
	}

	public void setConfirmTextColorStr(String color) {
		confirmTextColorStr = color;
	}

	public String getDefaultProvinceName() {
		return defaultProvinceName;
	}

	public void setDefaultProvinceName(String name) {
		defaultProvinceName = name;
	}

	public String getDefaultCityName() {
		return defaultCityName;
	}

	public void setDefaultCityName(String name) {
		defaultCityName = name;
	}

	public String getDefaultDistrict() {
		return defaultDistrict;
	}

	public void setDefaultDistrict(String name) {
		defaultDistrict = name;
	}

	public static class Builder {
		private final CityConfig config = new CityConfig();

		public Builder title(String title) {
			config.title = title;
			return this;
		}

		public Builder provinceCyclic(boolean cyclic) {
			config.provinceCyclic = cyclic;
			return this;
		}

		public Builder cityCyclic(boolean cyclic) {
			config.cityCyclic = cyclic;
			return this;
		}

		public Builder districtCyclic(boolean cyclic) {
			config.districtCyclic = cyclic;
			return this;
		}

		public CityConfig build() {
			return config;
		}
	}
}
