/*
 * Builds a non-cancelable rate prompt with a title, thumb-up icon, message, and plain OK and
 * Cancel buttons. Unlike the prompt in HomeActivity, both button handlers are empty: they only
 * close the dialog and store nothing.
 */
package com.norretia.myapplist.ratedialog;

import android.app.Dialog;
import android.os.Bundle;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.settings.SettingsPresenter;
import com.norretia.myapplist.ui.placeholder.PlaceholderView;

import java.util.Objects;

public class RateDialogFragment extends b.a.a.c_2 implements PlaceholderView {

    @SuppressWarnings("CanBeFinal")
    SettingsPresenter presenter;

    @Override
    public Dialog n(Bundle savedInstanceState) {
        // requireNonNull throws NullPointerException if e() returns null.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Objects.requireNonNull(e()),
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(R.string.rate_dialog_title);
        builder.setIcon(R.drawable.ic_thumb_up_black_24dp);
        builder.setMessage(R.string.rate_dialog_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {});
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});

        return builder.create();
    }

}
