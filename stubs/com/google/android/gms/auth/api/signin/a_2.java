// plain stand-in for Google sign-in's GoogleSignIn: reads the account from the sign-in result Intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import b.c.a.b.e.k_2;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.tasks.Tasks;

public class a_2 {

    private static GoogleSignInAccount lastAccount;

    /** The client. */
    public static c_2 a(Activity activity, GoogleSignInOptions options) {
        return new c_2();
    }

    /**
     * The account the result Intent carries under GoogleSignInAccount.EXTRA; without one the task
     * fails with b_2 (ApiException).
     */
    public static k_2<GoogleSignInAccount> a(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getSerializableExtra(GoogleSignInAccount.EXTRA);
        if (account == null) {
            return new k_2<>(Tasks.forException(new b_2(new Status(CommonStatusCodes.CANCELED, "The sign-in result carries no account"))));
        }
        lastAccount = account;
        return new k_2<>(Tasks.forResult(account));
    }

    /** The account of the last successful sign-in result, or null (the stand-in's own member, read by FirebaseAuth). */
    public static GoogleSignInAccount lastAccount() {
        return lastAccount;
    }

    static void signOut() {
        lastAccount = null;
    }
}
