/*
 * Implements BillingView by wrapping onSkusLoaded in a LoadedSkusCommand that holds the details
 * and handing it to a.b. Unless e() is true, it then calls every view in b and hands the command
 * to a.a.
 */
package com.norretia.myapplist.repository.billing;

import b.a.a.o.a_2;
import b.a.a.o.b_2;

import i.b.a.a.w;

public class BillingViewDispatcher extends a_2<BillingView> implements BillingView
{

    @Override
    public void onSkusLoaded(w.b_2 details)
    {
        LoadedSkusCommand command = new LoadedSkusCommand(details);
        a.b(command);
        if (e()) return;
        for (BillingView view : b)
            view.onSkusLoaded(details);
        a.a(command);
    }

    public class LoadedSkusCommand extends b_2<BillingView> {
        /**
         * Holds the same reference that onSkusLoaded received; a(...) replays it on one view.
         */
        public final w.b_2 skus;

        LoadedSkusCommand(w.b_2 skus) {
            super("loadedSkus", b.a.a.o.d.a_2.class);
            this.skus = skus;
        }

        @Override
        public void a(BillingView viewContract) {
            viewContract.onSkusLoaded(skus);
        }
    }
}
