// plain stand-in for Yandex Mobile Ads' NativeAdLoader: each loadAd delivers one placeholder content ad on the main thread.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

/**
 * loadAd ignores its request and posts one blank content ad on the main thread; the real loader
 * fetches ads and can fail.
 */
public class NativeAdLoader {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnImageAdLoadListener listener;

    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {
    }

    public void setNativeAdLoadListener(OnImageAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onContentAdLoaded(new NativeContentAd());
            }
        });
    }

    public interface OnImageAdLoadListener {

        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);

        void onContentAdLoaded(NativeContentAd nativeContentAd);

        void onImageAdLoaded(NativeImageAd nativeImageAd);

        void onAdFailedToLoad(AdRequestError adRequestError);
    }
}
