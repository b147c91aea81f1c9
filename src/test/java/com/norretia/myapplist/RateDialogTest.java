/*
 * Checks the rate prompt that HomeActivity keeps in its private preferences. The first start only
 * schedules it: it writes "rate_dialog_first_show" as false and a due time about five days ahead
 * in "rate_dialog_late". A start after that time shows the dialog. Rate now turns "rate_dialog"
 * off and opens the store page, Later moves the due time five days on, and No thanks turns it off
 * without starting anything. ShadowDialog counts the dialogs shown during one test across
 * restarts, so an unchanged count means no new prompt appeared.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class RateDialogTest extends AppHarness {

    @Test
    public void firstStartSchedulesAndTheDuePromptRatesNow() {
        // The due time is taken from the clock during start, so it must fall between the values
        // read just before and just after.
        long before = fiveDaysFromNow();
        HomeActivity activity = start();
        long after = fiveDaysFromNow();
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("rate_dialog_first_show", true));
        long due = prefs.getLong("rate_dialog_late", 0);
        assertTrue(before <= due && due <= after);
        // Scheduling alone shows no dialog.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // A second start before the due time still shows nothing.
        restart();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        AlertDialog dialog = startWhenDue();
        assertEquals(activity.getString(R.string.rate_dialog_title),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // prefs() reads through the activity now running, because each restart replaced the one
        // started above.
        assertFalse(prefs().getBoolean("rate_dialog", true));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());

        // A due time of 0 is long past, so only the turned-off flag can keep the count at 1, the
        // prompt rated above.
        setDue(0);
        restart();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void laterReschedulesAndNoThanksStopsThePrompt() {
        start();

        long before = fiveDaysFromNow();
        // Later must write a new due time five days from the click.
        click(startWhenDue(), DialogInterface.BUTTON_NEUTRAL);
        long due = prefs().getLong("rate_dialog_late", 0);
        assertTrue(before <= due && due <= fiveDaysFromNow());
        // The default is true, so this passes whether Later leaves the flag true or leaves it
        // unset.
        assertTrue(prefs().getBoolean("rate_dialog", true));

        click(startWhenDue(), DialogInterface.BUTTON_NEGATIVE);
        // The default is true, so reading false proves the flag was written.
        assertFalse(prefs().getBoolean("rate_dialog", true));
        assertNull(shadowOf(app).getNextStartedActivity());

        setDue(0);
        restart();
        // Two prompts were shown, the one answered Later and the one answered No thanks; the count
        // stays at 2 although the due time is past.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Reads the preferences of the activity the controller holds now, which changes at every
     * restart.
     */
    private SharedPreferences prefs() {
        return controller.get().getPreferences(Context.MODE_PRIVATE);
    }

    private void setDue(long time) {
        prefs().edit().putLong("rate_dialog_late", time).apply();
    }

    private void restart() {
        // Ends the current activity through pause, stop and destroy before start creates a new
        // one, so the start-up checks run again.
        controller.pause().stop().destroy();
        start();
    }

    /** Puts the due time in the past and starts again: the prompt shows. */
    private AlertDialog startWhenDue() {
        // Counting first lets the assertion below demand exactly one new dialog, whatever earlier
        // steps showed.
        int shown = ShadowDialog.getShownDialogs().size();
        // One minute before now, so the prompt is due at the next start.
        setDue(Calendar.getInstance().getTimeInMillis() - 60_000);
        restart();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Lets queued work from the click finish, such as preference writes and started
        // activities, before the caller asserts.
        idle();
    }

    /**
     * Adds five calendar days in the default time zone, so noon today gives noon five days later.
     */
    private static long fiveDaysFromNow() {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DATE, 5);
        return time.getTimeInMillis();
    }
}
