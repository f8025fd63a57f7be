package com.pelvario.networklibrary.okgo;

import com.alibaba.fastjson.serializer.ValueFilter;

final class ValueFormatFilter implements ValueFilter {

    @Override
    public Object process(Object object, String key, Object value) {
        if ("".equals(value)) {
            return null;
        }

        // Coordinates use six decimals, e.g. 31.2 becomes "31.200000"; the value must be numeric.
        if (key.equals("latitude") || key.equals("longitude")) {
            // 坐标值的转换处理
            return JsonHelper.coordinateFormat.format(value);
        }

        return value;
    }
}
