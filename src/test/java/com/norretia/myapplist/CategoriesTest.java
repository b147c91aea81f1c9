/*
 * Tests the categories screen and its name validator. Covered are the rows' app counts and
 * actions, adding and renaming through a dialog whose error text and OK button follow the
 * validator, and deleting after a confirmation. The validator's rules are also checked with direct
 * calls. Data is seeded through the DAO on a worker, and each UI step is followed by idle or by
 * waitFor on a row's presence.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.norretia.myapplist.category.CategoryNameValidator;
import com.norretia.myapplist.db.MyAppListDatabase;
import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.activity.home.HomeActivity;
import com.norretia.myapplist.ui.fragment.category.ShowCategoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CategoriesTest extends AppHarness {

    @Test
    public void listShowsAppCountsAndCategoryOneHasNoActions() throws Exception {
        // addCategory returns the new id so that apps can be stored under it.
        int games = addCategory("Games");
        addCategory("Tools");
        worker(() -> {
            dao().insertApps(new AppEntity(0, "Chess", "com.example.chess", null, false, null, games),
                    new AppEntity(0, "Go", "com.example.go", null, false, null, games));
            return null;
        });
        HomeActivity activity = openCategories();

        View gamesRow = row(activity, "Games");
        // The count is formatted into a string resource, passed as a string.
        assertEquals(app.getString(R.string.cat_title_counts_app, "2"), text(gamesRow, R.id.cat_appscount));
        assertEquals(app.getString(R.string.cat_title_counts_app, "0"), text(row(activity, "Tools"), R.id.cat_appscount));
        assertEquals(View.VISIBLE, gamesRow.findViewById(R.id.cat_image_rename).getVisibility());
        assertEquals(View.VISIBLE, gamesRow.findViewById(R.id.cat_image_delete).getVisibility());
        // Category 1's row hides rename, while its delete icon stays visible but disabled.
        View none = row(activity, app.getString(R.string.no_category));
        assertEquals(View.INVISIBLE, none.findViewById(R.id.cat_image_rename).getVisibility());
        assertFalse(none.findViewById(R.id.cat_image_delete).isEnabled());
    }

    @Test
    public void addThroughDialogRefusesAnExistingNameThenStoresANewOne() throws Exception {
        addCategory("Games");
        HomeActivity activity = openCategories();

        activity.findViewById(R.id.fabAddCategory).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_category_title);
        View ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The empty name already shows the empty-field error and keeps OK disabled when the dialog
        // opens.
        waitFor(() -> error(name, R.string.empty_field) && !ok.isEnabled());
        assertTrue(error(name, R.string.empty_field));
        assertFalse(ok.isEnabled());
        name.setText("Games");
        // An existing name gives the duplicate error, and OK stays disabled.
        waitFor(() -> error(name, R.string.cat_already_exists));
        assertTrue(error(name, R.string.cat_already_exists));
        assertFalse(ok.isEnabled());

        name.setText("Music");
        waitFor(ok::isEnabled);
        ok.performClick();
        waitFor(() -> row(activity, "Music") != null);

        assertNotNull(row(activity, "Music"));
        assertNotNull(worker(() -> dao().getByName("Music")));
    }

    @Test
    public void renameFromTheRowStoresTheNewName() throws Exception {
        int games = addCategory("Games");
        HomeActivity activity = openCategories();

        row(activity, "Games").findViewById(R.id.cat_image_rename).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_category_title);
        // The dialog is prefilled with the current name, and OK stays disabled because that name
        // already exists.
        assertEquals("Games", name.getText().toString());
        View ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !ok.isEnabled());
        assertFalse(ok.isEnabled());
        name.setText("Puzzles");
        waitFor(ok::isEnabled);
        ok.performClick();
        waitFor(() -> row(activity, "Puzzles") != null);

        assertNull(row(activity, "Games"));
        // A rename keeps the category's id.
        assertEquals(games, worker(() -> dao().getByName("Puzzles")).id);
    }

    @Test
    public void deleteAfterConfirmingMovesItsAppsToCategoryOne() throws Exception {
        int games = addCategory("Games");
        worker(() -> {
            dao().insertApps(new AppEntity(0, "Chess", "com.example.chess", null, false, null, games));
            return null;
        });
        HomeActivity activity = openCategories();

        row(activity, "Games").findViewById(R.id.cat_image_delete).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation names the category through a formatted string resource.
        assertEquals(app.getString(R.string.ask_delete_cat, "Games"), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> row(activity, "Games") == null);

        assertNull(row(activity, "Games"));
        assertNull(worker(() -> dao().getByName("Games")));
        // Raw SQL is used here because the app's row must still exist, now moved to category 1.
        Cursor chess = MyAppListDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT app_category FROM myapps WHERE app_package = 'com.example.chess'");
        assertTrue(chess.moveToFirst());
        assertEquals(1, chess.getInt(0));
        chess.close();
    }

    @Test
    public void validatorRules() throws Exception {
        addCategory("Games");
        CategoryNameValidator validator = new CategoryNameValidator();

        assertEquals(app.getString(R.string.empty_field), worker(() -> validator.validateCategoryName("")));
        assertEquals(app.getString(R.string.incorrect_value), worker(() -> validator.validateCategoryName("my games")));
        assertEquals(app.getString(R.string.incorrect_value), worker(() -> validator.validateCategoryName("a.b")));
        assertEquals(app.getString(R.string.cat_already_exists), worker(() -> validator.validateCategoryName("Games")));
        assertEquals("", worker(() -> validator.validateCategoryName("New_games-2")));
        assertEquals("", worker(() -> validator.validateCategoryName("ёлки")));
        assertEquals("", worker(() -> validator.validateCategoryName("a234567890123456789012345678_0")));
        assertEquals(app.getString(R.string.incorrect_value), worker(() -> validator.validateCategoryName("a234567890123456789012345678_01")));
    }

    private HomeActivity openCategories() {
        HomeActivity activity = start();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_cats));
        // Waits for the no-category row, which exists in every database, as the sign that the list
        // is laid out.
        waitFor(() -> row(activity, app.getString(R.string.no_category)) != null);
        return activity;
    }

    /** The laid out row of the categories list with this title, or null. */
    private View row(HomeActivity activity, String title) {
        Object screen = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Null until the categories fragment is in contentFrame and has a view, so callers can
        // wait on it.
        if (!(screen instanceof ShowCategoryFragment) || ((ShowCategoryFragment) screen).getView() == null) {
            return null;
        }
        RecyclerView list = ((ShowCategoryFragment) screen).getView().findViewById(R.id.rvItems);
        // Only laid-out children are searched, so a row scrolled off screen reads as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.cat_title))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private boolean error(EditText name, int message) {
        // String.valueOf turns a missing error into "null", so the check is false rather than
        // throwing.
        return app.getString(message).equals(String.valueOf(name.getError()));
    }

    /**
     * Reads the id back by name, which works only because category names are unique.
     */
    private int addCategory(String name) throws Exception {
        return worker(() -> {
            dao().insert(new CategoryEntity(0, name));
            return dao().getByName(name).id;
        });
    }
}
