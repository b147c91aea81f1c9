package com.norretia.myapplist.ratedialog;

import android.app.Dialog;
import android.os.Bundle;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.settings.SettingsPresenter;
import com.norretia.myapplist.ui.placeholder.PlaceholderView;

import java.util.Objects;

/**
 * Shows the rate prompt as a dialog fragment. Both its button listeners are empty, so no choice is
 * recorded.
 */
public class RateDialogFragment extends b.a.a.c_2 implements PlaceholderView {

    @SuppressWarnings("CanBeFinal")
    SettingsPresenter presenter;

    @Override
    public Dialog n(Bundle savedInstanceState) {
        // requireNonNull throws a NullPointerException at once if e() yields null, before the
        // builder is made.
        androidx.appcompat.app.c_2.a_2 builder = new androidx.appcompat.app.c_2.a_2(Objects.requireNonNull(e()),
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.c(R.string.rate_dialog_title);
        builder.a(R.drawable.ic_thumb_up_black_24dp);
        builder.b(R.string.rate_dialog_message);
        builder.a(false);
        builder.c(R.string.ok, (dialog, which) -> {});
        builder.a(R.string.cancel, (dialog, which) -> {});

        return builder.a();
    }

}
