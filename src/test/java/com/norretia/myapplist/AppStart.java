/*
 * Sets up three packages that share one 48-pixel icon and drives HomeActivity through its
 * lifecycle. It then pumps the main looper for about three seconds and prints the toolbar title,
 * each list row and each visible drawer entry to standard output. Nothing is asserted, so a run
 * fails only if something throws.
 */
package com.norretia.myapplist;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.activity.home.HomeActivity;
import com.norretia.myapplist.ui.app.adapter.AppAdapter;
import com.norretia.myapplist.util.list.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start command, not a test: under Robolectric (the app's host here) it installs a few
 * packages with their icons as a device would have them, starts HomeActivity through the manifest with the real
 * MyApplication, lets the work settle and prints what the screen shows.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // One bitmap backs every icon, this app's own included.
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        packages.setApplicationIcon(RuntimeEnvironment.getApplication().getPackageName(), new BitmapDrawable(null, icon));
        for (String name : new String[]{"Calculator", "Notes", "Weather"}) {
            PackageInfo info = new PackageInfo();
            // Package names are the lowercased labels, e.g. com.example.calculator.
            info.packageName = "com.example." + name.toLowerCase();
            info.versionName = "1.0";
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.name = name;
            // When nonLocalizedLabel is set, the package manager returns it as the label, so the
            // list shows these names.
            info.applicationInfo.nonLocalizedLabel = name;
            packages.installPackage(info);
            packages.setApplicationIcon(info.packageName, new BitmapDrawable(null, icon));
        }
        // setup() takes the activity through create, start and resume and makes it visible.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Thirty rounds of idling plus a 100 ms sleep give the background threads about three
        // seconds to post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle());
        RecyclerView list = activity.findViewById(R.id.rvItems);
        // The item count includes ad rows as well as app rows.
        AppAdapter adapter = (AppAdapter) list.getAdapter();
        System.out.println("Apps list, " + adapter.getItemCount() + " rows:");
        for (ListItem item : adapter.getItems()) {
            if (item instanceof AppEntity) {
                AppEntity app = (AppEntity) item;
                System.out.println("  " + app.label + " (" + app.packageName + ", " + app.categoryName + ")");
            } else {
                // Any row that is not an AppEntity is printed as an ad placeholder.
                System.out.println("  [ad]");
            }
        }
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        System.out.println("Drawer:");
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Hidden menu items are skipped, so only entries a user would see are listed.
            if (item.isVisible()) {
                System.out.println("  " + item.getTitle());
            }
        }
    }
}
