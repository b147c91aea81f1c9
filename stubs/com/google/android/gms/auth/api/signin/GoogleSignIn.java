// plain stand-in for Google sign-in's GoogleSignIn: reads the account from the sign-in result Intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {

    private static GoogleSignInAccount lastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * The account the result Intent carries under GoogleSignInAccount.EXTRA; without one the task
     * fails with ApiException.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getSerializableExtra(GoogleSignInAccount.EXTRA);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "The sign-in result carries no account")));
        }
        lastAccount = account;
        return Tasks.forResult(account);
    }

    /** The account of the last successful sign-in result, or null (the stand-in's own member, read by FirebaseAuth). */
    public static GoogleSignInAccount lastAccount() {
        return lastAccount;
    }

    static void signOut() {
        lastAccount = null;
    }
}
