/*
 * Supplies default API and ttb endpoints through UrlConfig; the API endpoint can be changed
 * through the interface setter.
 */
package com.pelvario.baselibrary.api;

public class LocalUrlConfig implements UrlConfig {
    protected String apiUrl = "http://192.168.1.100/api";
    protected String searchUrl = "http://search.example/";
    protected String ttbUrl = "http://192.168.1.100/ttb";

    @Override
    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    @Override
    public String getTtbUrl() {
        return ttbUrl;
    }

    /**
     * Not part of UrlConfig, so a caller needs a LocalUrlConfig reference to change the ttb
     * endpoint.
     */
    public void setTtbUrl(String ttbUrl) {
        this.ttbUrl = ttbUrl;
    }
}
