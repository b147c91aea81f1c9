// plain stand-in for Google sign-in's GoogleSignInOptions: accepts the builder calls.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** The default sign-in options. */
    public static final GoogleSignInOptions p = new GoogleSignInOptions();

    /** Builder. */
    public static class a_2 {

        public a_2(GoogleSignInOptions options) {
        }

        /** Requests the ID token for the given server client id. */
        public a_2 a(String serverClientId) {
            return this;
        }

        /** Requests the e-mail. */
        public a_2 b() {
            return this;
        }

        /** Builds the options. */
        public GoogleSignInOptions a() {
            return new GoogleSignInOptions();
        }
    }
}
