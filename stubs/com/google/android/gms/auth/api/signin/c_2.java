// plain stand-in for Google sign-in's GoogleSignInClient: hands out the sign-in Intent; no sign-in service here.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class c_2 {

    c_2() {
    }

    /** The sign-in Intent; its result Intent should carry a GoogleSignInAccount under GoogleSignInAccount.EXTRA. */
    public Intent a() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Signs out. */
    public void b() {
        a_2.signOut();
    }
}
