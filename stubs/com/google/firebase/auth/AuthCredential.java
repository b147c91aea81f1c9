// plain stand-in for Firebase Auth's AuthCredential: holds the Google ID token it was made from.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
