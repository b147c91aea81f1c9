// plain stand-in for Yandex Mobile Ads' NativeBannerView: shows a placeholder ad as plain text.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeContentAd;

public class NativeBannerView extends TextView {

    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(NativeContentAd ad) {
        setText("Ad");
    }
}
