/*
 * Finds the native_template view in the row and stores it in the holder's nativeBannerView; the id
 * and field names differ. The lookup throws if that view is absent or not a NativeBannerView.
 * unbind drops the holder and clears the field.
 */
package com.norretia.myapplist.presentation.holder.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretia.myapplist.free.R;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

public class NativeBannerViewHolder_ViewBinding implements Unbinder {
    private NativeBannerViewHolder target;

    public NativeBannerViewHolder_ViewBinding(NativeBannerViewHolder target, View source) {
        this.target = target;

        target.nativeBannerView = Utils.findRequiredViewAsType(source, R.id.native_template, "field 'nativeBannerView'", NativeBannerView.class);
    }

    @Override
    public void unbind() {
        NativeBannerViewHolder target = this.target;
        this.target = null;

        target.nativeBannerView = null;
    }
}
