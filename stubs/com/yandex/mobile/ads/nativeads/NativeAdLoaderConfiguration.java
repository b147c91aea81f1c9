// plain stand-in for Yandex Mobile Ads' NativeAdLoaderConfiguration: accepts the builder calls.
package com.yandex.mobile.ads.nativeads;

public class NativeAdLoaderConfiguration {

    private NativeAdLoaderConfiguration() {
    }

    public static class Builder {

        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
        }

        public Builder setImageSizes(String imageSizes) {
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration();
        }
    }
}
