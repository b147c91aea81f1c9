/*
 * Robolectric tests of where native ads go in the home app list. Each test installs packages
 * through open, which waits until every app row, this app's own included, has a database id.
 * adSlots then reads the indices of ad rows back from the adapter. Two of the tests record the
 * no-ads purchase with markBought before opening the list.
 */
package com.norretia.myapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.NativeAdEntity;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.presentation.holder.app.NativeBannerViewHolder;
import com.norretia.myapplist.ui.activity.home.HomeActivity;
import com.norretia.myapplist.ui.app.adapter.AppAdapter;
import com.norretia.myapplist.ui.fragment.app.ShowAppFragment;
import com.norretia.myapplist.util.Constants;
import com.norretia.myapplist.util.list.ListItem;
import com.yandex.mobile.ads.nativeads.NativeContentAd;

import org.junit.Test;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsTest extends AppHarness {

    /**
     * Set by open and read by the list helpers, so open must run before them.
     */
    private HomeActivity activity;

    @Test
    public void loadedAdsFillEveryDefaultLimitThRow() {
        // 13 installed apps plus this app give 14 app rows. With DEFAULT_LIMIT 6, ads land at
        // indices 5 and 11 and the list grows to 16.
        open(13);
        waitFor(() -> adSlots().size() == 2);
        assertEquals(6, Constants.DEFAULT_LIMIT);
        assertEquals(16, items().size());
        assertEquals(Arrays.asList(5, 11), adSlots());
        // Scrolling lays out row 5 so that the RecyclerView has a view holder for it.
        list().scrollToPosition(5);
        idle();
        assertTrue(list().findViewHolderForAdapterPosition(5) instanceof NativeBannerViewHolder);
    }

    @Test
    public void storedNoAdsShowsNoAds() {
        MyApplication.instance.getBillingManager().markBought("no_ads");
        open(13);
        settle();
        // Only the 14 app rows remain.
        assertEquals(14, items().size());
        assertEquals(0, adSlots().size());
    }

    @Test
    public void eachAdTakesTheNextFreeSlotAndSlotsPastTheEndStayEmpty() throws Exception {
        MyApplication.instance.getBillingManager().markBought("no_ads");
        // Ten apps plus this app give 11 rows. Ads are then fed in by calling loadAd directly,
        // with instances built through NativeContentAd's reflected constructor.
        open(10);
        assertEquals(11, items().size());
        ShowAppFragment fragment = (ShowAppFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        Constructor<NativeContentAd> ad = NativeContentAd.class.getDeclaredConstructor();
        ad.setAccessible(true);

        fragment.loadAd(ad.newInstance());
        assertEquals(Arrays.asList(5), adSlots());
        // The first ad pushed the last app down, so slot 11 is now inside the list.
        fragment.loadAd(ad.newInstance());
        assertEquals(Arrays.asList(5, 11), adSlots());
        // The third ad's next slot, 17, lies past the end of the 13-row list, so the size and the
        // slots stay as they were.
        fragment.loadAd(ad.newInstance());
        assertEquals(13, items().size());
        assertEquals(Arrays.asList(5, 11), adSlots());
    }

    /** Installs count packages and starts, until the list (count + 1 rows with this app) shows them stored. */
    private void open(int count) {
        for (int i = 0; i < count; i++) {
            install("App " + (char) ('A' + i), "com.example.app" + i);
        }
        activity = start();
        waitFor(() -> {
            int stored = 0;
            for (ListItem item : items()) {
                // A row counts only if it is an AppEntity with a nonzero id, that is, one already
                // stored in the database.
                stored += item instanceof AppEntity && ((AppEntity) item).id != 0 ? 1 : 0;
            }
            return stored == count + 1;
        });
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rvItems);
    }

    private List<ListItem> items() {
        return ((AppAdapter) list().getAdapter()).getItems();
    }

    /**
     * Rescans the adapter's items on each call and returns the ad row indices in ascending order.
     */
    private List<Integer> adSlots() {
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < items().size(); i++) {
            if (items().get(i) instanceof NativeAdEntity) {
                slots.add(i);
            }
        }
        return slots;
    }
}
