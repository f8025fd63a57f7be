package com.pelvario.networklibrary.okgo;

import com.alibaba.fastjson.serializer.ValueFilter;

final class ValueFormatFilter implements ValueFilter {

    @Override
    public Object process(Object object, String key, Object value) {
        if ("".equals(value)) {
            return null;
        }

        // Coordinates use six decimals, e.g. 31.2 or "31.2" (a stored location fix) becomes "31.200000".
        if (key.equals("latitude") || key.equals("longitude")) {
            // 坐标值的转换处理
            return JsonHelper.coordinateFormat.format(value instanceof String ? Double.valueOf((String) value) : value);
        }

        return value;
    }
}
