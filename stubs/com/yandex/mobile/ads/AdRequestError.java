// plain stand-in for Yandex Mobile Ads' AdRequestError.
package com.yandex.mobile.ads;

public class AdRequestError {

    private final String description;

    AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
