/*
 * Wraps one details request: it builds a w.d_2 parameter set from the type and ids, and forwards
 * whatever client.a returns to e.onSuccess.
 */
package com.norretia.myapplist.repository.billing;

import e.a.s;
import e.a.v;

import i.b.a.a.a_2;
import i.b.a.a.w;

public class BillingQuery
{
    static s<w.c_2> querySkus(a_2 billingClient, String skuType, String[] skuList)
    {
        return s.a((v<w.c_2>) e -> {
            w client = billingClient.a();
            w.d_2 params = w.d_2.c();
            params.b();
            params.a(skuType, skuList);

            client.a(
                    params, e::onSuccess);
        });
    }
}
