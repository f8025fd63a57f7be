/*
 * Drops the signature, osType and name properties from the JSON built for signing, so an existing
 * signature never feeds its own hash.
 */
package com.pelvario.networklibrary.okgo;

import com.alibaba.fastjson.serializer.PropertyFilter;

final class PropertyExclusionFilter implements PropertyFilter {

    @Override
    public boolean apply(Object object, String name, Object value) {

        if ("signature".equals(name)) return false;

        if ("osType".equals(name)) return false;
        if ("name".equals(name)) return false;

        return true;
    }
}
