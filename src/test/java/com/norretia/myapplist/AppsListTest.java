/*
 * Drives the home screen's app list end to end. Each test seeds the database through the DAO on a
 * worker and registers fake installed packages, then starts HomeActivity. It then works the search
 * field, the filter dialog, the toolbar menu and the swipe-refresh listener, and checks the
 * adapter's labels and the stored rows. The app's own package is treated as installed, so its name
 * from self() appears in most expected lists and its package among the stored rows.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Paint;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norretia.myapplist.db.AppDao;
import com.norretia.myapplist.db.MyAppListDatabase;
import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.presentation.holder.app.AppViewHolder;
import com.norretia.myapplist.ui.activity.home.HomeActivity;
import com.norretia.myapplist.ui.app.adapter.AppAdapter;
import com.norretia.myapplist.util.list.ListItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class AppsListTest extends AppHarness {

    /**
     * Set by each test from start(); list(), row(), menu(), icon() and chooseCategory() all read
     * it, so they work only after a test has started the activity.
     */
    private HomeActivity activity;

    @Test
    public void installedAndStoredAppsMergeSortedAndUninstalledIsStruckThrough() throws Exception {
        // Stored but never installed, in category 1, which DatabaseTest shows is the category
        // every new database holds.
        store(dao -> dao.insertApps(new AppEntity(0, "Old", "com.example.old", null, false, "", 1)));
        install("beta", "com.example.beta");
        install("Alpha", "com.example.alpha");
        activity = start();

        // Old is hidden at first because only installed apps are shown; the rest are sorted by
        // label.
        assertList("Alpha", self(), "beta");
        // Each installed package that is not yet stored, the app's own included, gets a row in
        // category 1; the rows are written asynchronously, so the test waits for all four before
        // comparing.
        waitFor(() -> rows("select app_package, app_category from myapps").size() == 4);
        assertEquals(Arrays.asList("com.example.alpha 1", "com.example.beta 1", "com.example.old 1", app.getPackageName() + " 1"),
                rows("select app_package, app_category from myapps order by app_package"));
        assertEquals(0, row("Alpha").app_label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        // Turning the installed-only filter off brings in the stored-only Old, and its label is
        // struck through because it is not installed.
        menu(R.id.menu_install_app);
        assertList("Alpha", self(), "beta", "Old");
        assertNotEquals(0, row("Old").app_label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void searchCategoryFavouritesAndInstalledFiltersWithMenuIcons() throws Exception {
        store(dao -> {
            dao.insert(new CategoryEntity(0, "Games"));
            dao.insertApps(new AppEntity(0, "Chess", "com.example.chess", null, true, "", 2));
        });
        install("Chess", "com.example.chess");
        install("Notes", "com.example.notes");
        activity = start();
        assertList(self(), "Chess", "Notes");

        ((EditText) activity.findViewById(R.id.etSearchApp)).setText("NOT");
        assertList("Notes");
        ((EditText) activity.findViewById(R.id.etSearchApp)).setText("");
        assertList(self(), "Chess", "Notes");

        // Chess is stored with category id 2, the id Games gets as the first category added after
        // category 1.
        chooseCategory("Games");
        assertList("Chess");
        // Passing null clicks no entry, so OK confirms with no category and the filter is cleared.
        chooseCategory(null);
        assertList(self(), "Chess", "Notes");

        // The favourite filter shows only Chess and switches the icon to the filled bookmark; a
        // second press turns it off and restores the outline icon.
        menu(R.id.menu_favorite);
        assertList("Chess");
        assertEquals(R.drawable.ic_bookmark_red_900_48dp, icon(R.id.menu_favorite));
        menu(R.id.menu_favorite);
        assertEquals(R.drawable.ic_bookmark_border_red_900_48dp, icon(R.id.menu_favorite));

        assertEquals(R.drawable.ic_apps_green_a700_48dp, icon(R.id.menu_install_app));
        // No stored-only apps exist here, so turning installed-only off leaves the list unchanged
        // and only the icon changes.
        menu(R.id.menu_install_app);
        assertList(self(), "Chess", "Notes");
        assertEquals(R.drawable.ic_delete_forever_green_a700_48dp, icon(R.id.menu_install_app));
    }

    @Test
    public void swipeReloadsPackagesInstalledSinceStart() throws Exception {
        activity = start();
        assertList(self());
        // This package appears after start, and settling alone does not reload the list.
        install("Abacus", "com.example.abacus");
        settle();
        assertEquals(Arrays.asList(self()), labels());

        swipe();
        assertList("Abacus", self());
        // A stored row changes: only the list loaded before the swipe lacks Abacus, and it must not come back.
        List<List<String>> shown = new ArrayList<>();
        // Records the labels on every full data change from here on, so any stale list that shows
        // up later is caught.
        list().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(labels());
            }
        });
        // Toggling the favourite writes the stored row, which makes the list emit again.
        row(self()).app_image_favorite.performClick();
        waitFor(() -> shown.contains(Arrays.asList("Abacus", self())));
        // Lets any later emission arrive before checking that none of them went back to the list
        // from before the swipe.
        settle();
        assertTrue(shown.contains(Arrays.asList("Abacus", self())));
        assertFalse("the list from before the swipe showed again", shown.contains(Arrays.asList(self())));
    }

    @Test
    public void filterRulesCombineAndInstalledOffShowsAll() throws Exception {
        store(dao -> {
            // Work gets id 2 and Work trips id 3, in insert order after category 1.
            dao.insert(new CategoryEntity(0, "Work"), new CategoryEntity(0, "Work trips"));
            dao.insertApps(new AppEntity(0, "Mail", "com.example.mail", null, true, "", 2),
                    new AppEntity(0, "Maps", "com.example.maps", null, false, "", 3),
                    new AppEntity(0, "Old mail", "com.example.oldmail", null, true, "", 2),
                    new AppEntity(0, "Old maps", "com.example.oldmaps", null, false, "", 1));
        });
        install("Mail", "com.example.mail");
        install("Maps", "com.example.maps");
        activity = start();
        // Old mail and Old maps are not installed, so three rows show: the app itself, Mail and
        // Maps.
        waitFor(() -> labels().size() == 3);

        // Choosing Work keeps Maps, stored under Work trips, as well as Mail.
        chooseCategory("Work");
        assertList("Mail", "Maps");
        // The favourite filter combines with the category, leaving Mail.
        menu(R.id.menu_favorite);
        assertList("Mail");
        // With installed-only off, Old mail, a favourite in Work that is not installed, joins
        // Mail.
        menu(R.id.menu_install_app);
        assertList("Mail", "Old mail");
        // Favourites off and category cleared while installed-only stays off, so all five labels
        // show, stored-only ones included.
        menu(R.id.menu_favorite);
        chooseCategory(null);
        assertList(self(), "Mail", "Maps", "Old mail", "Old maps");
        ((EditText) activity.findViewById(R.id.etSearchApp)).setText("D MAP");
        assertList("Old maps");
    }

    @Test
    public void storedInstalledAppKeepsItsDataAndNewAppsAreStoredOnce() throws Exception {
        store(dao -> {
            dao.insert(new CategoryEntity(0, "Games"));
            dao.insertApps(new AppEntity(0, "Chess", "com.example.chess", null, true, "mine", 2));
        });
        install("Chess", "com.example.chess");
        install("Notes", "com.example.notes");
        // A package flagged as a system app is left out of both the list and the stored rows.
        install("Settings", "com.example.system").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        activity = start();
        assertList(self(), "Chess", "Notes");

        AppViewHolder chess = row("Chess");
        // The category label is shown with a leading '#'.
        assertEquals("#Games", chess.app_category.getText().toString());
        assertEquals(R.drawable.ic_bookmark_red_900_48dp, shadowOf(chess.app_image_favorite.getDrawable()).getCreatedFromResId());
        // The comments icon appears for Chess, whose stored comment is "mine".
        assertEquals(R.drawable.ic_speaker_notes_cyan_900_24dp, shadowOf(chess.app_image_comments.getDrawable()).getCreatedFromResId());
        assertEquals(0, chess.app_label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        // After a reload each package still has one row. Chess keeps favourite 1, comment "mine"
        // and category 2. New rows get 0, an empty comment (hence the double space) and category
        // 1.
        swipe();
        settle();
        assertEquals(Arrays.asList("com.example.chess 1 mine 2", "com.example.notes 0  1", app.getPackageName() + " 0  1"),
                rows("select app_package, app_favorite, app_comment, app_category from myapps order by app_package"));
    }

    /**
     * Runs the DAO writes through worker; the lambda returns null only because worker's lambda
     * must return a value.
     */
    private void store(Consumer<AppDao> write) throws Exception {
        worker(() -> {
            write.accept(dao());
            return null;
        });
    }

    /**
     * Runs raw SQL on the app database and flattens each row into its columns read as strings and
     * joined by single spaces, so booleans and ids appear as digits.
     */
    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = MyAppListDatabase.getInstance(app).getOpenHelper().getWritableDatabase().query(sql)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder(c.getString(0));
                for (int i = 1; i < c.getColumnCount(); i++) {
                    row.append(' ').append(c.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rvItems);
    }

    /**
     * Reads the adapter's items rather than the laid-out views, so rows off screen count too;
     * every item is cast to AppEntity.
     */
    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (ListItem item : ((AppAdapter) list().getAdapter()).getItems()) {
            labels.add(((AppEntity) item).label);
        }
        return labels;
    }

    /**
     * Scrolls first because the RecyclerView binds only rows near the viewport, and idles so
     * layout runs before the view holder is looked up.
     */
    private AppViewHolder row(String label) {
        int position = labels().indexOf(label);
        list().scrollToPosition(position);
        idle();
        return (AppViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    /** Picks the category in the filter button's dialog (null: none) and presses OK. */
    private void chooseCategory(String category) {
        activity.findViewById(R.id.fabFilterApps).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Each dialog item is compared with the argument; null equals none, so nothing is clicked.
        for (int i = 0; i < choices.getCount(); i++) {
            if (choices.getItemAtPosition(i).equals(category)) {
                choices.performItemClick(null, i, i);
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Returns the drawable resource id that Robolectric's shadow records for the menu item's icon.
     */
    private int icon(int id) {
        return shadowOf(menuItem(id).getIcon()).getCreatedFromResId();
    }

    /**
     * Waits for the expected list, then asserts, so a mismatch fails showing both lists.
     */
    private void assertList(String... labels) {
        waitFor(() -> labels().equals(Arrays.asList(labels)));
        assertEquals(Arrays.asList(labels), labels());
    }

    /**
     * Reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh
     * directly, so the screen's reload runs without a drag gesture.
     */
    private void swipe() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.srlItems))).onRefresh();
    }

    private MenuItem menuItem(int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /**
     * Sends the item straight to the fragment in contentFrame, which handles these options, then
     * idles so the resulting list update can run.
     */
    private void menu(int id) {
        activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame).onOptionsItemSelected(menuItem(id));
        idle();
    }

    /**
     * The app's own label as it appears in the list.
     */
    private String self() {
        return app.getString(R.string.app_name);
    }
}
