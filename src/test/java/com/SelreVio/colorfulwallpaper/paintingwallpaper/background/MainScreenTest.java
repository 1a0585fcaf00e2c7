/*
 * Checks a first start of the main screen: a gallery with one item per marking entry, three action
 * buttons that are visible and labelled, and prefs filled in by the config load.
 */
package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Key strings the first start must store as non-empty text; other tests read many of them to
     * build expected names, paths and counter keys.
     */
    static final String[] KEYS = ("dealing incest materials hyundai earns waterproof outlines kamaraja fetus svalbard"
            + " pleasure timber smells charges digestive coats carlson teachers fucking"
            + " cans cobb decorated hereford investor quality withdraw wiltshire liquid vuitton patents"
            + " software chipset shareware compliant enables refund chemistry tribal manuel"
            + " portals assigned intestinal defenders johnson robbery relaxation additions"
            + " locator nachiketa abandoned kayak segments painter cocos trendy except speaks protection"
            + " viewsonic rarely definite quilting madana").split(" ");

    @Test
    public void startShowsGalleryButtonsAndLoadsTheConfig() {
        medley main = Robolectric.buildActivity(medley.class).setup().get();

        Gallery gallery = main.findViewById(R.id.advertiser);
        // The gallery holds one item per marking entry, and there are three of them.
        assertEquals(main.getResources().getStringArray(R.array.marking).length, gallery.getCount());
        assertEquals(3, gallery.getCount());
        assertTrue(gallery.getChildAt(0) instanceof ImageView);
        for (int id : new int[]{R.id.acts, R.id.updating, R.id.lingerie}) {
            Button button = main.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.getText().length() > 0);
        }

        SharedPreferences prefs = main.getSharedPreferences("moldova", Context.MODE_PRIVATE);
        // The key is the failure message, so a failing run names the missing string.
        for (String key : KEYS) assertTrue(key, !prefs.getString(key, "").isEmpty());
        // software holds "/" and randomized holds 1.
        assertEquals("/", prefs.getString("software", ""));
        assertEquals(1L, prefs.getLong("randomized", 0));
        // The default of -1 proves that describing is stored as 0 and not merely missing.
        assertEquals(0L, prefs.getLong("describing", -1));
    }
}
