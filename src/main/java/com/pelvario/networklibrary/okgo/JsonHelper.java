/*
 * Serializes request data to JSON with fastjson and parses JSON leniently. The signing mode sorts
 * map keys and applies the property and value filters, and the plain mode builds request bodies.
 * The static block changes the process-wide global SerializeConfig, so Integer, int, Long, long,
 * BigInteger, Double and double values are written as strings, for example 5 becomes "5", for
 * every caller of that config.
 */
package com.pelvario.networklibrary.okgo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.alibaba.fastjson.serializer.ValueFilter;

import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * ================================================
 * 功能描述：Json工具，基于 Fastjson
 * ================================================
 */

public class JsonHelper {
    /**
     * ValueFormatFilter uses this format for latitude and longitude values.
     */
    static DecimalFormat coordinateFormat = new DecimalFormat("#.000000");//坐标格式化，保留小数点后6位
    static SerializeConfig serializeConfig = SerializeConfig.getGlobalInstance();

    static {
        serializeConfig.put(Integer.class, ToStringSerializer.instance);
        serializeConfig.put(int.class, ToStringSerializer.instance);
        serializeConfig.put(BigInteger.class, ToStringSerializer.instance);
        serializeConfig.put(Long.class, ToStringSerializer.instance);
        serializeConfig.put(long.class, ToStringSerializer.instance);
        serializeConfig.put(Double.class, ToStringSerializer.instance);
        serializeConfig.put(double.class, ToStringSerializer.instance);
    }


    private static ValueFilter valueFilter = new ValueFormatFilter();
    public static PropertyFilter propertyFilter = new PropertyExclusionFilter();
    private static SerializeFilter[] filters = new SerializeFilter[]{propertyFilter, valueFilter};

    /**
     * Returns null when parsing throws, and this includes Errors as well as Exceptions.
     */
    public static Object parseObject(String body, Class clazz) {
        Object o = null;
        try {
            o = JSON.parseObject(body, clazz);
        } catch (Exception e) {
        } catch (Error e) {
        }
        return o;
    }


    public static String toJson(Object bean, boolean isSign) {
        // Both modes sort map keys, so the same map always yields the same string, and they share
        // the same number and slash features. Only the signing mode applies the exclusion and
        // value filters, and changing any option here changes every signature.
        if (isSign) {
            // sign计算时候需要去除signature等
            return JSON.toJSONString(bean, serializeConfig, filters, SerializerFeature.MapSortField,
                    SerializerFeature.WriteSlashAsSpecial, SerializerFeature.WriteNullNumberAsZero);
        } else {
            return JSON.toJSONString(bean, serializeConfig, SerializerFeature.MapSortField,
                    SerializerFeature.WriteSlashAsSpecial, SerializerFeature.WriteNullNumberAsZero);
        }
    }
}
