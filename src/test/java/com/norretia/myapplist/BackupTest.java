/*
 * Tests the backup screens reached from the drawer. Covered are a local save to a folder chosen in
 * the file picker and a restore from that file, and a cloud save and restore after a sign-in. Also
 * covered are sharing the backup file and the two outcomes of a refused storage permission. Each
 * round trip stores one category before saving and another after, so a restore is proven when the
 * first exists and the second is gone. The picker's selection and the permission answers are fed
 * in directly instead of through user gestures.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.FileListItem;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.navigation.NavigationView;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class BackupTest extends AppHarness {

    @Test
    public void localSaveWritesADatedFileThatLocalRestoreBringsBack() throws Exception {
        grantStorage();
        addCategory("Games");
        HomeActivity activity = start();
        // The folder must exist so that pick can find it among the picker's entries.
        File folder = new File(Environment.getExternalStorageDirectory(), "chosen");
        folder.mkdirs();

        open(activity, R.id.nav_backup_save);
        click(activity, R.id.save_backup_local);
        // For a save, the picker is given the folder path itself.
        pick(folder, folder.getPath());
        waitFor(() -> shows(activity, app.getString(R.string.backup_completed)));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The name must be db_appslist_ followed by digit groups of 2, 2, 4, 2 and 2, joined by
        // underscores, then .backup.
        assertTrue(saved[0].getName(), saved[0].getName().matches("db_appslist_\\d\\d_\\d\\d_\\d{4}_\\d\\d_\\d\\d\\.backup"));

        // Added after the save, so a successful restore must remove it.
        addCategory("Later");
        open(activity, R.id.nav_backup_restore);
        click(activity, R.id.restore_backup_local);
        // For a restore, the picker is given the saved file's path.
        pick(folder, saved[0].getPath());
        waitFor(() -> shows(activity, app.getString(R.string.restore_success)));

        assertNotNull(category("Games"));
        assertNull(category("Later"));
    }

    @Test
    public void cloudNeedsSignInThenUploadsAndRestoresPerUser() throws Exception {
        grantStorage();
        addCategory("Games");
        HomeActivity activity = start();
        open(activity, R.id.nav_backup_save);
        click(activity, R.id.save_backup_cloud);
        // With no signed-in user the save only shows the sign-in message; it appears at once, so
        // there is no wait.
        assertTrue(shows(activity, app.getString(R.string.firebase_auth_null)));

        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        // The sign-in button in the drawer header starts an activity for a result.
        header.findViewById(R.id.buttonSign).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, request.requestCode);
        // Answers the sign-in with an account whose id, uid7, names the per-user folder the upload
        // goes to.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA, new GoogleSignInAccount("uid7", "token7", "Ann", "ann@example.com", null)));
        idle();
        click(activity, R.id.save_backup_cloud);
        waitFor(() -> shows(activity, app.getString(R.string.backup_upload)));
        // The uploaded file is found under the app's files directory, in a path holding the user's
        // id.
        File uploaded = new File(app.getFilesDir(), "firebase-storage/user/uid7/backup/db_appslist.backup");
        assertTrue(uploaded.isFile());

        addCategory("Later");
        open(activity, R.id.nav_backup_restore);
        click(activity, R.id.restore_backup_cloud);
        waitFor(() -> shows(activity, app.getString(R.string.restore_success)));

        assertNotNull(category("Games"));
        assertNull(category("Later"));
    }

    @Test
    public void shareHandsAProviderUriToAChooser() {
        grantStorage();
        HomeActivity activity = start();
        open(activity, R.id.nav_backup_save);
        click(activity, R.id.save_backup_share);
        // The chooser is started asynchronously, so the test waits for it before reading it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider, not a file path, and it points
        // at the backup file in the Share folder.
        assertEquals("content", stream.getScheme());
        assertEquals("com.example.myapplist.free.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Share/db_appslist.backup"));
    }

    @Test
    public void refusalWithARationaleExplainsAndRefusalForEverOpensTheSettings() {
        HomeActivity activity = start();
        // With a rationale to show, a refusal must lead to an explanation dialog.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        open(activity, R.id.nav_backup_save);
        click(activity, R.id.save_backup_local);
        // No dialog before the answer, because the app first asks for the permission.
        assertNull(ShadowDialog.getLatestDialog());
        answerPermissions(activity, false);
        assertEquals(app.getString(R.string.accept_permissions_save_backup), message(ShadowDialog.getLatestDialog()));
        // A refusal with a rationale must not open the settings.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Cleared so the later null check concerns only the second refusal.
        ShadowDialog.reset();
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // A new activity: Robolectric keeps the first request open, as the answer is given directly.
        activity = start();
        open(activity, R.id.nav_backup_restore);
        click(activity, R.id.restore_backup_local);
        // Without a rationale, the refusal counts as permanent: no dialog shows, and the app's own
        // details page in the system settings opens, addressed by a package: URI.
        answerPermissions(activity, false);
        assertNull(ShadowDialog.getLatestDialog());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /**
     * Grants both storage permissions so that saves and restores skip the permission request.
     */
    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Calls the activity's drawer handler directly instead of tapping the menu, then idles so the
     * fragment transaction completes.
     */
    private void open(HomeActivity activity, int navItem) {
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(navItem));
        idle();
    }

    /**
     * Looks the button up in whichever fragment is now in contentFrame, so open must come first.
     */
    private void click(HomeActivity activity, int button) {
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        screen.getView().findViewById(button).performClick();
        idle();
    }

    /** Checks the file picker the app opened lists the folder, then chooses the path as its selection listener gets it. */
    @SuppressWarnings("unchecked")
    private static void pick(File listed, String path) throws Exception {
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // internalList is the picker's private list of shown entries; the folder must be among
        // them.
        List<FileListItem> entries = (List<FileListItem>) field(picker, "internalList");
        assertTrue(entries.stream().anyMatch(entry -> entry.getFilename().equals(listed.getName())));
        ((DialogSelectionListener) field(picker, "callbacks")).onSelectedFilePaths(new String[]{path});
    }

    /**
     * Reads a private field of FilePickerDialog by name, so a field renamed in the library fails
     * here with NoSuchFieldException.
     */
    private static Object field(FilePickerDialog picker, String name) throws Exception {
        Field field = FilePickerDialog.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(picker);
    }

    /** Whether some text view of the window (such as a snackbar's) shows the text. */
    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private void addCategory(String name) throws Exception {
        worker(() -> {
            dao().insert(new CategoryEntity(0, name));
            return null;
        });
    }

    /**
     * Returns null when no category has the name, which the restore checks rely on.
     */
    private CategoryEntity category(String name) throws Exception {
        return worker(() -> dao().getByName(name));
    }
}
