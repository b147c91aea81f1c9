// plain stand-in for the Checkout billing client (Billing): no billing service here, so nothing is bought.
package i.b.a.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class f_2 {

    private final Set<String> bought = new HashSet<>();

    public f_2(Context context, i_2 configuration) {
    }

    /** For tests only (no main code calls it): later inventory loads report this sku code as bought. */
    public void markBought(String skuCode) {
        bought.add(skuCode);
    }

    boolean isBought(String skuCode) {
        return bought.contains(skuCode);
    }

    /** Configuration. */
    public interface i_2 {

        /** The license public key (neither checked nor used here). */
        String c();
    }
}
