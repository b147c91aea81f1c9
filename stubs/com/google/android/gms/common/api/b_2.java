// thin hand-on to com.google.android.gms.common.api.ApiException (the name the sign-in code catches).
package com.google.android.gms.common.api;

public class b_2 extends ApiException {

    public b_2(Status status) {
        super(status);
    }
}
