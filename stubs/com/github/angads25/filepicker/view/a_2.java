// thin hand-on to com.github.angads25.filepicker.view.FilePickerDialog
package com.github.angads25.filepicker.view;

import android.content.Context;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;

public class a_2 extends FilePickerDialog {
    public a_2(Context context, b.b.a.a.i.a_2 properties) {
        super(context, toDialogProperties(properties));
    }

    private static DialogProperties toDialogProperties(b.b.a.a.i.a_2 properties) {
        DialogProperties real = new DialogProperties();
        real.selection_mode = properties.a;
        real.selection_type = properties.b;
        real.root = properties.c;
        real.error_dir = properties.d;
        real.offset = properties.e;
        real.extensions = properties.f;
        return real;
    }

    public void b(String name) {
        setPositiveBtnName(name);
    }

    public void a(String name) {
        setNegativeBtnName(name);
    }

    public void a(DialogSelectionListener listener) {
        setDialogSelectionListener(listener);
    }
}
