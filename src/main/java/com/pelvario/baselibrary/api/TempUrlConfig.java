/*
 * Supplies only an API endpoint through UrlConfig; getTtbUrl returns null, so callers of this
 * configuration must handle a missing ttb endpoint.
 */
package com.pelvario.baselibrary.api;

public class TempUrlConfig implements UrlConfig {
    protected String apiUrl = "http://api.test.example/";
    protected String searchUrl = "http://search.test.example/";

    @Override
    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public void setApiUrl(String baseUrl) {
        this.apiUrl = baseUrl;
    }

    @Override
    public String getTtbUrl() {
        return null;
    }
}
