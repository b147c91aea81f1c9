// plain stand-in for Firebase Auth: signs in, in memory, the Google account a credential came from.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.Objects;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per FirebaseApp.initializeApp, so a new app starts signed out. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Succeeds when the credential's ID token is that of the account the last sign-in result
     * carried; that account becomes the current user.
     */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.lastAccount();
        if (account == null || !Objects.equals(account.getIdToken(), credential.idToken)) {
            return Tasks.forException(new FirebaseException("The credential belongs to no signed-in Google account"));
        }
        currentUser = new FirebaseUser(account);
        return Tasks.forResult(currentUser);
    }
}
