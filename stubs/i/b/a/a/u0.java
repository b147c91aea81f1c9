// plain stand-in for the Checkout billing client's Sku.
package i.b.a.a;

public class u0 {

    /** The sku id. */
    public final a_2 a;

    u0(String code) {
        a = new a_2(code);
    }

    /** Sku id. */
    public static class a_2 {

        /** The sku code. */
        public final String b;

        a_2(String code) {
            b = code;
        }
    }
}
