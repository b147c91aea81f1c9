package com.norretia.myapplist.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.google.android.material.navigation.NavigationView;
import com.norretia.myapplist.free.R;
import com.yandex.mobile.ads.AdView;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    /**
     * Binds the five layout views HomeActivity uses. The drawer comes from drawer_layout, and
     * presenter and billingManager are not set here.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.toolbar = a_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = a_2.b(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = a_2.b(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.mAdView = a_2.b(source, R.id.banner_view, "field 'mAdView'", AdView.class);
        target.frameLayout = a_2.b(source, R.id.contentFrame, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        this.target = null;

        target.toolbar = null;
        target.drawer = null;
        target.navigationView = null;
        target.mAdView = null;
        target.frameLayout = null;
    }
}
