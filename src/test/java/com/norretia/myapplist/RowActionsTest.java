/*
 * Drives each action on an app row of the home list: favourite, comment, category, share, open,
 * uninstall and APK download with its storage permission. open() installs "Abc" under PKG, starts
 * HomeActivity, and waits until the row has a database id. It then clears recorded intents, so
 * that started() sees only what the tested click launches. Results are checked in three places: in
 * the database through stored(), in the row views through row(), and in messages found in the
 * window through waitShown(). Every test must call open() first, because the helpers read views
 * from the activity it sets.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.nio.file.Files;

public class RowActionsTest extends AppHarness {

    /**
     * The package every open() installs; stored() finds the database row by it.
     */
    private static final String PKG = "com.example.abc";
    private HomeActivity activity;

    @Test
    public void favouriteOnAndOffIsStoredWithMessage() {
        open();
        row().app_image_favorite.performClick();
        waitShown("Added to favourites");
        // stored() reads the column with getString, so the numeric flag compares as "1" and later
        // "0".
        assertEquals("1", stored("app_favorite"));

        row().app_image_favorite.performClick();
        waitShown("Removed from favourites");
        assertEquals("0", stored("app_favorite"));
    }

    @Test
    public void commentIsAddedChangedAndDeleted() {
        open();
        row().app_image_comments.performClick();
        editComment("", "nice");
        waitShown("Comment saved");
        assertEquals("nice", stored("app_comment"));

        row().app_image_comments.performClick();
        // With a comment present, the comment button shows it as the dialog message instead of
        // opening the editor.
        assertEquals("nice", message(dialog()));
        // The negative button of that dialog opens the editor, which editComment expects to be
        // prefilled with "nice".
        press(DialogInterface.BUTTON_NEGATIVE);
        editComment("nice", "better");
        // No message is checked for a change, so the test polls the database until the new text
        // lands.
        waitFor(() -> "better".equals(stored("app_comment")));
        assertEquals("better", stored("app_comment"));

        row().app_image_comments.performClick();
        // The neutral button deletes the comment, which leaves an empty string rather than no
        // value.
        press(DialogInterface.BUTTON_NEUTRAL);
        waitShown("Comment deleted");
        assertEquals("", stored("app_comment"));
    }

    @Test
    public void categoryIsChangedThroughTheDialog() throws Exception {
        // Inserts the category through the DAO on a worker, so the list has an entry besides "No
        // category".
        worker(() -> {
            dao().insert(new CategoryEntity(0, "Games"));
            return null;
        });
        open();
        row().app_category.performClick();
        ListView choices = dialog().getListView();
        // An app without a category starts with "No category" checked.
        assertEquals("No category", choices.getItemAtPosition(choices.getCheckedItemPosition()));
        // Selects position 1, the entry after "No category", which is "Games"; the stored id
        // expected for it is "2".
        choices.performItemClick(null, 1, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        waitShown("Category changed");
        assertEquals("2", stored("app_category"));
        // The row label updates after the database change, so the test waits for the "#" form of
        // the name.
        waitFor(() -> "#Games".equals(row().app_category.getText().toString()));
        assertEquals("#Games", row().app_category.getText().toString());
    }

    @Test
    public void shareStartsAChooser() {
        open();
        row().app_image_share.performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT; its text must name the package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(PKG));
    }

    @Test
    public void openStartsTheLaunchIntentIfThereIsOne() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = PKG;
        launcher.activityInfo.name = PKG + ".Main";
        // Registers a launcher activity only for PKG, so "Bcd" has no launch intent and opening it
        // starts nothing.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG), launcher);
        install("Bcd", "com.example.bcd");
        open();
        row().app_image.performClick();
        assertEquals(PKG + ".Main", started().getComponent().getClassName());

        row("Bcd").app_image.performClick();
        assertNull(started());
    }

    @Test
    public void uninstallStartsTheIntentWithMessage() {
        open();
        row().app_image_delete.performClick();
        Intent intent = started();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, intent.getAction());
        assertEquals("package:" + PKG, intent.getDataString());
        // Feeds RESULT_OK back for the uninstall request, which is what brings up the uninstalled
        // message.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        waitShown(app.getString(R.string.app_uninstalled));
    }

    @Test
    public void downloadAfterTheGrantCopiesTheApkAndOffersToShowTheFolder() throws Exception {
        // Writes three known bytes and points the app's sourceDir at them, so the copy can be
        // compared byte for byte.
        File apk = new File(app.getFilesDir(), "base.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        install("Tool Box", "com.example.tools").applicationInfo.sourceDir = apk.getPath();
        open();
        row("Tool Box").app_image_download.performClick();
        // The download asks for write access to external storage before it copies anything.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answerPermissions(activity, true);

        File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.dir_app_name));
        // The label "Tool Box" appears as Tool_Box in the expected file name inside the app folder
        // on external storage.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(dir, "Tool_Box_2.1.apk").toPath()));
        waitShown("The APK file has been saved");
        // The saved message offers a Show action; clicking it starts a chooser.
        find(activity.getWindow().getDecorView(), "Show").performClick();
        Intent view = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The folder is viewed by its absolute path with a trailing separator.
        assertEquals(dir.getAbsolutePath() + File.separator, view.getDataString());
    }

    @Test
    public void storagePermissionRefusedWithARationaleShowsTheExplanation() {
        // A pending rationale means the refusal below can still be asked again, which selects the
        // explanation path.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        open();
        row().app_image_download.performClick();
        idle();
        // No dialog appears before the user answers the request.
        assertNull(ShadowDialog.getLatestDialog());
        answerPermissions(activity, false);
        // Refusing starts no activity, so neither the settings page nor a copy flow is launched.
        assertNull(started());
        assertEquals(app.getString(R.string.accept_permissions),
                message(dialog()));
    }

    /** Starts with an installed app "Abc" listed first, once its row is stored. */
    private void open() {
        install("Abc", PKG);
        activity = start();
        // An id of 0 means the row is listed but not yet stored, and stored() and the row actions
        // need the stored row.
        waitFor(() -> item("Abc") != null && item("Abc").id != 0);
        // Drops intents from start-up, so started() returns only what the tested action launches.
        shadowOf(app).clearNextStartedActivities();
    }

    private String stored(String column) {
        try (Cursor c = MyAppListDatabase.getInstance(app).getOpenHelper().getWritableDatabase()
                .query("select " + column + " from myapps where app_package = ?", new Object[]{PKG})) {
            // Expects exactly one stored row; with none, getString on the empty cursor throws.
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private AppEntity item(String label) {
        // Returns the first AppEntity in the adapter with that label, or null; other list items
        // such as headers are skipped.
        for (ListItem item : ((AppAdapter) list().getAdapter()).getItems()) {
            if (item instanceof AppEntity && ((AppEntity) item).label.equals(label)) {
                return (AppEntity) item;
            }
        }
        return null;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rvItems);
    }

    private AppViewHolder row() {
        return row("Abc");
    }

    private AppViewHolder row(String label) {
        // indexOf(null) gives -1 when the label is missing.
        int position = ((AppAdapter) list().getAdapter()).getItems().indexOf(item(label));
        // RecyclerView binds holders only for laid-out positions, so scrolling and idling make
        // sure the holder exists before the lookup.
        list().scrollToPosition(position);
        idle();
        return (AppViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    private AlertDialog dialog() {
        // Idles first so a dialog shown by the previous click is registered as the latest.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /**
     * Asserts the editor's prefilled text, replaces it, and saves with the positive button.
     */
    private void editComment(String shown, String typed) {
        EditText text = dialog().findViewById(R.id.etCommentApp);
        assertEquals(shown, text.getText().toString());
        text.setText(typed);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private Intent started() {
        // Idles so the click's intent is recorded; returns null when nothing new was started, and
        // each call consumes one intent.
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Polls until the text appears in the window, then asserts with the text as the failure
     * message.
     */
    private void waitShown(String text) {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        assertNotNull(text, find(activity.getWindow().getDecorView(), text));
    }

}
