/*
 * Contract for a swappable endpoint set: a settable API URL and a read-only ttb URL.
 */
package com.pelvario.baselibrary.api;

public interface UrlConfig {
    String getApiUrl();
    void setApiUrl(String baseUrl);
    String getTtbUrl();
}
