package com.solrevia.sanisettes.utils.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.solrevia.sanisettes.models.Sanisette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NearestFinderTest {

    private static ArrayList<Sanisette> northOfParis(int count) {
        ArrayList<Sanisette> sanisettes = new ArrayList<Sanisette>();
        for (int i = count; i > 0; i--) {
            Sanisette sanisette = new Sanisette();
            sanisette.setId("S" + i);
            sanisette.setLatitude(48.85 + i * 0.001);
            sanisette.setLongitude(2.35);
            sanisettes.add(sanisette);
        }
        return sanisettes;
    }

    private static Location paris() {
        Location from = new Location("test");
        from.setLatitude(48.85);
        from.setLongitude(2.35);
        return from;
    }

    @Test
    public void noLocationGivesNothing() {
        assertTrue(NearestFinder.filterNearest(null, 10, northOfParis(3)).isEmpty());
    }

    @Test
    public void keepsTheNearestFirstAndAtMostTheCountAsked() {
        ArrayList fewer = NearestFinder.filterNearest(paris(), 10, northOfParis(3));
        assertEquals(3, fewer.size());
        assertEquals("S1", ((Sanisette) fewer.get(0)).getId());
        assertEquals(111, (int) ((Sanisette) fewer.get(0)).getDistance());

        ArrayList<Sanisette> all = northOfParis(25);
        ArrayList more = NearestFinder.filterNearest(paris(), 10, all);
        assertEquals(10, more.size());
        for (int i = 0; i < 10; i++) {
            assertEquals("S" + (i + 1), ((Sanisette) more.get(i)).getId());
        }
        assertSame(all.get(0), more.get(0));
    }
}
