/*
 * Holds fixed default endpoints behind UrlConfig; the API and search endpoints can be replaced at
 * runtime through their setters, while the ttb endpoint has no setter here and keeps its field
 * value.
 */
package com.pelvario.baselibrary.api;

public class LocalAltUrlConfig implements UrlConfig {
    protected String apiUrl = "http://192.168.1.100:8080/api";
    protected String searchUrl = "http://search.example/";
    protected String ttbUrl = "http://192.168.1.100:8188/";

    @Override
    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    @Override
    public String getTtbUrl() {
        return ttbUrl;
    }
}
