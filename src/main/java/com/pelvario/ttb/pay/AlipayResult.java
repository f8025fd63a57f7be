/*
 * Splits an Alipay result string on ';' and keeps the text inside the braces of its resultStatus
 * and result parts. Other parts are skipped, and an empty or null input leaves both fields null.
 */
package com.pelvario.ttb.pay;

import android.text.TextUtils;

/**
 * Result string of the Alipay SDK, "resultStatus={9000};memo={...};result={...}", split into its
 * parts.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested first, because it also starts with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix) + prefix.length();
        int end = part.lastIndexOf('}');
        // For resultStatus={9000}, start is 14 and end is 18, which gives 9000; with no closing
        // brace the value is empty.
        return end >= start ? part.substring(start, end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
