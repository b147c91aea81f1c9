/*
 * Drives sign-in from the navigation header. signIn clicks the header button, checks that request
 * code 9001 was used, and hands the given intent back as an OK result. A result carrying an
 * account greets the user in a snackbar and fills the header name and email. A second click signs
 * out, restores the header defaults and shows a log-out dialog. A result without an account shows
 * an error dialog and leaves the header as it was.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.navigation.NavigationView;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends AppHarness {

    @Test
    public void signInGreetsAndFillsHeaderThenSignOutResetsIt() {
        HomeActivity activity = start();
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);

        // The photo argument is null, which is why the header is expected to show the no-photo
        // drawable.
        Intent result = new Intent().putExtra(GoogleSignInAccount.EXTRA,
                new GoogleSignInAccount("uid-1", "token-1", "Ann Lee", "ann@example.com", null));
        signIn(activity, header, result);

        // The snackbar is added after the result is handled, so the test waits for its text view.
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.greating, "Ann Lee"), text(activity.getWindow().getDecorView(), R.id.snackbar_text));
        assertEquals("Ann Lee", text(header, R.id.textUserName));
        assertEquals("ann@example.com", text(header, R.id.textEmail));
        assertEquals(R.drawable.ic_no_photo, shadowOf(((ImageView) header.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // A successful sign-in shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        header.findViewById(R.id.buttonSign).performClick();
        idle();

        // Signing out puts back the default header title and subtitle.
        assertEquals(activity.getString(R.string.nav_header_title), text(header, R.id.textUserName));
        assertEquals(activity.getString(R.string.nav_header_subtitle), text(header, R.id.textEmail));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.log_out), message(dialog));
        // Signed out, the button starts a new sign-in.
        header.findViewById(R.id.buttonSign).performClick();
        // Once signed out, the same button starts a fresh sign-in for a result.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void resultWithoutAccountShowsErrorDialog() {
        HomeActivity activity = start();
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);

        // An empty intent has no GoogleSignInAccount.EXTRA, so no account can be read from it.
        signIn(activity, header, new Intent());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.error), text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        assertEquals(activity.getString(R.string.nav_header_title), text(header, R.id.textUserName));
    }

    private void signIn(HomeActivity activity, View header, Intent result) {
        header.findViewById(R.id.buttonSign).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The result is matched by this request code; any other code would not reach the sign-in
        // handling.
        assertEquals(9001, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Idles so the dialog or snackbar produced by the result is shown before the assertions.
        idle();
    }
}
