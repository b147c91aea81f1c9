/*
 * Holds one list row that shows a Yandex native ad template; ButterKnife fills nativeBannerView
 * from the row's native_template view.
 */
package com.norretia.myapplist.presentation.holder.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

public class NativeBannerViewHolder extends RecyclerView.ViewHolder {

    public NativeBannerView nativeBannerView;

    public NativeBannerViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
