/*
 * Checks the navigation drawer's entries. The four screen entries put their fragment in
 * contentFrame and close the drawer, while rate, email and privacy start outside intents. select()
 * opens the drawer without animation and passes the entry to the activity's listener. It then
 * steps the closing slide and returns the fragment that ends up shown.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.activity.home.HomeActivity;
import com.norretia.myapplist.ui.fragment.app.ShowAppFragment;
import com.norretia.myapplist.ui.fragment.backup.RestoreBackupFragment;
import com.norretia.myapplist.ui.fragment.backup.SaveBackupFragment;
import com.norretia.myapplist.ui.fragment.category.ShowCategoryFragment;

import org.junit.Test;

import java.time.Duration;

public class DrawerTest extends AppHarness {

    @Test
    public void screenEntriesOpenTheirScreensAndCloseTheDrawer() {
        HomeActivity activity = start();

        assertTrue(select(activity, R.id.nav_cats) instanceof ShowCategoryFragment);
        assertTrue(select(activity, R.id.nav_backup_save) instanceof SaveBackupFragment);
        assertTrue(select(activity, R.id.nav_backup_restore) instanceof RestoreBackupFragment);
        // Going back to the apps entry after the other screens must show ShowAppFragment again.
        assertTrue(select(activity, R.id.nav_apps) instanceof ShowAppFragment);
    }

    @Test
    public void rateEmailAndPrivacyEntriesStartTheirIntents() {
        HomeActivity activity = start();

        select(activity, R.id.nav_rate);
        // The rate intent is read from the application's shadow, and the email and privacy intents
        // from the activity's.
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // A market URI built from the app's package name.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), rate.getData());

        select(activity, R.id.nav_send_email);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The rfc822 type limits the chooser to mail apps; the subject is the app's name.
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"developer@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));

        select(activity, R.id.nav_privacy_policy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy entry opens a web link, either http or https.
        assertTrue(privacy.getData().getScheme().startsWith("http"));
    }

    /** Opens the drawer, selects the entry, checks the drawer closed, gives the shown screen. */
    private Fragment select(HomeActivity activity, int id) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens without animation, so the drawer counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The listener must report the item as handled.
        assertTrue(activity.onNavigationItemSelected(menu.findItem(id)));
        // Robolectric draws no frames, so the closing slide is stepped here as a frame would.
        for (int i = 0; i < 20 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
        // Settles once more so the fragment transaction finishes before the closed state and the
        // shown fragment are read.
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }
}
