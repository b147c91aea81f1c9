// plain stand-in for the Checkout billing client's Checkout.
package i.b.a.a;

import android.app.Activity;

public class m {

    /** The activity's checkout. */
    public static a_2 a(Activity activity, f_2 billing) {
        return new a_2(billing);
    }
}
