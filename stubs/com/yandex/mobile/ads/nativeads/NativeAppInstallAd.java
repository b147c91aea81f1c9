// plain stand-in for Yandex Mobile Ads' NativeAppInstallAd (never delivered here).
package com.yandex.mobile.ads.nativeads;

public interface NativeAppInstallAd {
}
