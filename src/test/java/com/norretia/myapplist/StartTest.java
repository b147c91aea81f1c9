/*
 * Checks the home screen right after start: the "Apps" toolbar title, ShowAppFragment in the
 * content frame, version "1.0" and the default title in the drawer header, and the visible menu
 * entries. It also checks that purchases and stored flags agree: a SKU marked bought before start
 * hides its menu entry and writes its preference flag as true. A "donate" flag written earlier
 * without a purchase is cleared at the next start, and its entry stays visible.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.activity.home.HomeActivity;
import com.norretia.myapplist.ui.fragment.app.ShowAppFragment;

import org.junit.Test;

public class StartTest extends AppHarness {

    @Test
    public void startShowsToolbarDrawerAndAppsScreen() {
        HomeActivity activity = start();

        assertEquals("Apps", String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ShowAppFragment);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals(activity.getString(R.string.nav_header_version, "1.0"),
                ((TextView) header.findViewById(R.id.textVersion)).getText().toString());
        assertEquals(activity.getString(R.string.nav_header_title),
                ((TextView) header.findViewById(R.id.textUserName)).getText().toString());
        Menu menu = nav.getMenu();
        assertTrue(menu.findItem(R.id.nav_apps).isVisible());
        // Unpaid: both purchase entries show.
        assertTrue(menu.findItem(R.id.nav_no_ads).isVisible());
        assertTrue(menu.findItem(R.id.nav_donate).isVisible());
    }

    @Test
    public void boughtSkuHidesItsEntryAndStoresTheFlag() {
        // Marked before start, so the purchase is in place when the activity reads it.
        MyApplication.instance.getBillingManager().markBought("no_ads");
        HomeActivity activity = start();

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertFalse(menu.findItem(R.id.nav_no_ads).isVisible());
        assertTrue(menu.findItem(R.id.nav_donate).isVisible());
        // The default is false, so true proves the start wrote the flag.
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("no_ads", false));
    }

    @Test
    public void storedFlagOfAnUnboughtSkuIsCleared() {
        HomeActivity first = start();
        // Writes the flag that a real purchase would have left, then ends this activity so the
        // next start reads it.
        first.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("donate", true).apply();
        controller.pause().stop().destroy();

        HomeActivity activity = start();

        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_donate).isVisible());
        // The default is true, so false proves the flag was written false, not just left unset.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("donate", true));
    }
}
