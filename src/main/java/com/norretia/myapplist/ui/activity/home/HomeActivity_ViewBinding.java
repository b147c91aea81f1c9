/*
 * Wires HomeActivity's toolbar, drawer, navigation view, ad banner and content frame from the
 * given root view by id, and clears them on unbind. Each lookup throws if the id is missing or the
 * view has another class, naming the field in the message.
 */
package com.norretia.myapplist.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.norretia.myapplist.free.R;
import com.yandex.mobile.ads.AdView;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mAdView'", AdView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the activity.
        HomeActivity target = this.target;
        this.target = null;

        target.toolbar = null;
        target.drawer = null;
        target.navigationView = null;
        target.mAdView = null;
        target.frameLayout = null;
    }
}
