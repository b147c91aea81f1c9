// plain stand-in for Yandex Mobile Ads' AdRequest.
package com.yandex.mobile.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
