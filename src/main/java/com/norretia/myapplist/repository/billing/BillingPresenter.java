/*
 * Creates a billing client for the given Activity and asks it for the "inapp" details of the two
 * product ids. It stores the answer and passes it to onSkusLoaded on the object from c().
 * disconnect calls c() on the client, if one exists.
 */
package com.norretia.myapplist.repository.billing;

import android.app.Activity;

import b.a.a.g_2;

import com.norretia.myapplist.MyApplication;

import i.b.a.a.a_2;
import i.b.a.a.m;
import i.b.a.a.w;

public class BillingPresenter extends g_2<BillingView>
{
    private a_2 billingClient;
    private String[] productIds = new String[] {"no_ads", "donate"};
    private w.b_2 inappSkuDetails;

    public void startBilling(Activity context)
    {
        billingClient = m.a(context, MyApplication.instance.getBillingManager());
        billingClient.b();
        // Errors go to the empty second lambda, so on failure onSkusLoaded is not called and
        // inappSkuDetails keeps its previous value.
        BillingQuery.querySkus(billingClient, "inapp", productIds)
                .a(skusResult -> {
                    inappSkuDetails = skusResult.a("inapp");
                    c().onSkusLoaded(inappSkuDetails);
                }, error -> {
                });
    }

    public a_2 getBillingClient()
    {
        return billingClient;
    }

    public void disconnect()
    {
        // The check is needed because billingClient is null until startBilling has run;
        // getBillingClient also returns null before then.
        if (billingClient != null)
            billingClient.c();
    }
}
