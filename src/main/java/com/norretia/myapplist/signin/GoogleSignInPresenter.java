/*
 * Runs Google sign-in and sign-out against Firebase and moves between screens through a Cicerone
 * Router. toggleSignIn either starts the Google sign-in intent or signs out of both Google and
 * Firebase. handleSignInResult takes the completed Google task and hands a non-null account to
 * firebaseAuthWithGoogle, which trades the account's ID token for a Firebase credential. The
 * activity field ties these steps together: only toggleSignIn's sign-in branch sets it, and the
 * Firebase listener needs it, so that branch must run before handleSignInResult. Outcomes are
 * reported through calls on c().
 */
package com.norretia.myapplist.signin;

import android.app.Activity;
import android.content.Intent;

import b.a.a.g_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.RestoreBackupFragmentSupplier;
import com.norretia.myapplist.SaveBackupFragmentSupplier;
import com.norretia.myapplist.ShowAppFragmentSupplier;
import com.norretia.myapplist.ShowCategoryFragmentSupplier;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.drawer.DrawerView;
import com.norretia.myapplist.ui.activity.home.HomeActivity;

import java.util.Objects;

import ru.terrakok.cicerone.Router;
import timber.log.Timber;

public class GoogleSignInPresenter extends g_2<DrawerView> {

    /**
     * This stays null until toggleSignIn starts a sign-in; firebaseAuthWithGoogle passes it to
     * addOnCompleteListener and calls getString on it.
     */
    private Activity activity;
    /**
     * This is read from MyApplication.instance when the presenter is constructed, so that instance
     * must already exist by then.
     */
    private Router router = MyApplication.instance.getRouter();

    public void toggleSignIn(HomeActivity currentActivity, GoogleSignInClient googleSignInClient, FirebaseAuth firebaseAuth) {
        // No signed-in user: start the Google sign-in flow
        if (firebaseAuth.getCurrentUser() == null) {
            Intent signInIntent = googleSignInClient.getSignInIntent();

            activity = currentActivity;
            // The activity gets the result back through onActivityResult with request code 9001.
            // activity is saved first so that the later Firebase listener has an Activity.
            currentActivity.startActivityForResult(signInIntent, 9001);

            this.c().closeDrawer();
        } else {// A user is signed in: sign out
            // Signing out of both means that the next toggleSignIn sees getCurrentUser() return
            // null and starts sign-in again.
            googleSignInClient.signOut();
            firebaseAuth.signOut();

            // Null here is the counterpart of c().updateUserInfo(user) after a successful sign-in.
            this.c().updateUserInfo(null);
            this.c().closeDrawer();
            // The log-out confirmation is shown through showError, the same call that is used for
            // failures.
            this.c().showError(R.string.log_out);
        }
    }

    public void openMainScreen() {
        // newRootChain clears the back stack and makes the main screen the only entry.
        router.newRootChain(new ShowAppFragmentSupplier());
    }

    public void replaceWithMainScreen() {
        // replaceScreen swaps out the current screen without adding a back-stack entry.
        router.replaceScreen(new ShowAppFragmentSupplier());
    }

    public void openCategoriesScreen() {
        // navigateTo pushes the screen on top, so going back returns to the current one. The two
        // backup methods below work the same way.
        router.navigateTo(new ShowCategoryFragmentSupplier());
    }

    public void openRestoreBackupScreen() {
        router.navigateTo(new RestoreBackupFragmentSupplier());
    }

    public void openSaveBackupScreen() {
        router.navigateTo(new SaveBackupFragmentSupplier());
    }

    public void handleSignInResult(Task<GoogleSignInAccount> completedTask, FirebaseAuth firebaseAuth) {
        try {
            // Failure surfaces as ApiException, reported by the catch below. A null account is
            // reported separately.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                // Signed in with Google, now authenticate with Firebase.
                firebaseAuthWithGoogle(account,firebaseAuth);
            } else {
                Timber.e("Google account is null");
                // The same text goes both to the log and to showError.
                this.c().showError("Google account is null");
            }
        } catch (ApiException e) {
            Timber.e(e, "Google sign in failed");
            // The exception's message may be null, and it is passed to showError unchanged.
            this.c().showError(e.getMessage());
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account, FirebaseAuth firebaseAuth) {
        Timber.d("firebaseAuthWithGoogle: %s", account.getId());

        // Only the ID token is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        Timber.d("signInWithCredential:success");
                        FirebaseUser user = firebaseAuth.getCurrentUser();
                        if (user != null) {
                            // No greeting is shown when user is null, but c().updateUserInfo below
                            // still runs with that null.
                            c().showGreeting(activity.getString(R.string.greating, user.getDisplayName()));
                        }
                        c().updateUserInfo(user);
                    } else {
                        // If sign in fails, display a message to the user.
                        Timber.e(task.getException(), "signInWithCredential:failure");
                        // If a failed task carries no exception, requireNonNull throws a
                        // NullPointerException here instead of showing the error.
                        c().showError("Authentication Failed: " + Objects.requireNonNull(task.getException()).getMessage());
                    }


                });
    }
}
