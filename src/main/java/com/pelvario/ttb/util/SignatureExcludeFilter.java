/*
 * fastjson property filter that leaves out any property named signature, in any letter case,
 * during serialization and keeps every other property.
 */
package com.pelvario.ttb.util;

import com.alibaba.fastjson.serializer.PropertyFilter;

final class SignatureExcludeFilter implements PropertyFilter {
    @Override
    public boolean apply(Object object, String name, Object value) {
        return !name.equalsIgnoreCase("signature");
    }
}
