// plain stand-in for Yandex Mobile Ads' NativeContentAd: a placeholder ad with no images.
package com.yandex.mobile.ads.nativeads;

public class NativeContentAd {

    NativeContentAd() {
    }

    public void loadImages() {
    }
}
