/*
 * Shows a dialog with one text field, prefilled with an app comment, and hands the edited text
 * back. newInstance puts the comment in the argument bundle and the listener in a static field. n
 * inflates the layout, binds etCommentApp through ButterKnife and builds the dialog, whose OK
 * button sends the text. Closing the dialog any other way sends nothing.
 */
package com.norretia.myapplist.ui.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import b.a.a.c_2;

import butterknife.ButterKnife;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.apps.presenter.CategoryPresenter;
import com.norretia.myapplist.home.ListView;

import java.util.Objects;

public class EditAppDialogFragment extends c_2 implements ListView {
    /**
     * Static, so every instance shares one listener and each newInstance call replaces the one set
     * before. It outlives a rotation and is released in onDestroy.
     */
    private static CommentListener listener;
    EditText etCommentApp;
    CategoryPresenter presenter;

    public static EditAppDialogFragment newInstance(CommentListener listener, String commentApp) {
        EditAppDialogFragment.listener = listener;
        EditAppDialogFragment frag = new EditAppDialogFragment();
        Bundle args = new Bundle();
        args.putString("comment", commentApp);
        frag.m(args);
        return frag;
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        String comment = "";
        if (j() != null) {
            comment = j().getString("comment");
        }
        View view = LayoutInflater.from(l()).inflate(R.layout.fragment_edit_app_dialog, null);
        // Binding must come before setText, since etCommentApp stays null until
        // EditAppDialogFragment_ViewBinding fills it from this view.
        ButterKnife.bind(this, view);
        etCommentApp.setText(comment);
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(e()), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(R.string.input_comment_app);
        builder.setView(view);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // The field is read at click time, so the listener from the latest newInstance call
            // gets the text, and nothing is sent once onDestroy has cleared it.
            CommentListener current = EditAppDialogFragment.listener;
            if (current != null) {
                // The text goes out as typed, so an empty field submits an empty comment.
                current.onSubmit(etCommentApp.getText().toString());
            }
        });
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released once the dialog is gone; a dialog recreated after a rotation still needs it.
        if (!e().isChangingConfigurations())
            listener = null;
    }

    public interface CommentListener {
        void onSubmit(String comment);
    }
}
