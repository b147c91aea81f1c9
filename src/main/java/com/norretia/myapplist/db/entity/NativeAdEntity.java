/*
 * Wraps one loaded native content ad so it can sit in the same item list as apps, and reports the
 * native template layout so AppAdapter binds it with NativeBannerViewHolder.
 */
package com.norretia.myapplist.db.entity;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.util.list.ListItem;
import com.yandex.mobile.ads.nativeads.NativeContentAd;

public class NativeAdEntity implements ListItem {
    private NativeContentAd nativeAd;

    public NativeAdEntity(NativeContentAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeContentAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public int getViewType() {
        return R.layout.widget_native_template;
    }
}
