// plain stand-in for Yandex Mobile Ads' NativeImageAd (never delivered here).
package com.yandex.mobile.ads.nativeads;

public interface NativeImageAd {
}
