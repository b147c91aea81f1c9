// plain stand-in for the Checkout billing client's Inventory: lists the requested skus, none bought unless a test marked it.
package i.b.a.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class w {

    private final f_2 billing;

    w(f_2 billing) {
        this.billing = billing;
    }

    /** Loads the request and hands the products to the callback at once. */
    public void a(d_2 request, a_2 callback) {
        callback.a(new c_2(request.skus, billing));
    }

    /** Callback. */
    public interface a_2 {
        void a(c_2 products);
    }

    /** Request. */
    public static class d_2 {

        private final Map<String, List<String>> skus = new HashMap<>();

        private d_2() {
        }

        public static d_2 c() {
            return new d_2();
        }

        /** Loads all purchases. */
        public void b() {
        }

        /** Loads the given skus of the product type. */
        public void a(String type, String... codes) {
            skus.put(type, Arrays.asList(codes));
        }
    }

    /** Products. */
    public static class c_2 {

        private final Map<String, List<String>> skus;
        private final f_2 billing;

        c_2(Map<String, List<String>> skus, f_2 billing) {
            this.skus = skus;
            this.billing = billing;
        }

        /** The product of the type. */
        public b_2 a(String type) {
            List<u0> list = new ArrayList<>();
            List<String> codes = skus.get(type);
            if (codes != null) {
                for (String code : codes) {
                    list.add(new u0(code));
                }
            }
            return new b_2(list, billing);
        }
    }

    /** Product. */
    public static class b_2 {

        private final List<u0> skus;
        private final f_2 billing;

        b_2(List<u0> skus, f_2 billing) {
            this.skus = skus;
            this.billing = billing;
        }

        /** Its skus. */
        public List<u0> a() {
            return skus;
        }

        /** Whether the sku is bought. */
        public boolean a(u0 sku) {
            return billing.isBought(sku.a.b);
        }
    }
}
