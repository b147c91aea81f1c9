// plain stand-in for Google sign-in's GoogleSignInAccount: a Serializable account a sign-in result Intent carries.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {

    /** Key of the extra under which a sign-in result Intent carries the account. */
    public static final String EXTRA = "com.google.android.gms.auth.api.signin.account";

    private final String id;
    private final String idToken;
    private final String displayName;
    private final String email;
    private final String photoUrl;

    /** photoUrl may be null. */
    public GoogleSignInAccount(String id, String idToken, String displayName, String email, String photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
