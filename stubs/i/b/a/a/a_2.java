// plain stand-in for the Checkout billing client's ActivityCheckout.
package i.b.a.a;

import android.content.Intent;

public class a_2 {

    private final f_2 billing;

    a_2(f_2 billing) {
        this.billing = billing;
    }

    /** Starts. */
    public void b() {
    }

    /** Stops. */
    public void c() {
    }

    /** A new inventory. */
    public w a() {
        return new w(billing);
    }

    /** Takes an activity result; none belongs to billing here. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
