/*
 * Serves API and ttb endpoints through UrlConfig, with the ttb endpoint taken from the baseUrl
 * field.
 */
package com.pelvario.baselibrary.api;

public class ProdUrlConfig implements UrlConfig {
    protected String apiUrl = "https://app.example/api";
    protected String baseUrl = "https://app.example/";

    @Override
    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * Returns baseUrl, so setBaseUrl changes what every later getTtbUrl caller receives.
     */
    @Override
    public String getTtbUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
