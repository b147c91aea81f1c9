// plain stand-in for Google sign-in's GoogleSignInClient: hands out the sign-in Intent; no sign-in service here.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /** The sign-in Intent; its result Intent should carry a GoogleSignInAccount under GoogleSignInAccount.EXTRA. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public void signOut() {
        GoogleSignIn.signOut();
    }
}
