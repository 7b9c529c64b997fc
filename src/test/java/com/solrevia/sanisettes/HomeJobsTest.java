/*
 * Drives the home screen's simpler buttons end to end and checks model parceling. The all screen
 * must list every stored toilet and put one marker each on the map, with no reference marker. The
 * about screen must show name and version and build a mail intent. The address button must follow
 * connectivity broadcasts, and Sanisette and AddressBean must survive a parcel round trip.
 */
package com.solrevia.sanisettes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.solrevia.sanisettes.activities.AboutActivity;
import com.solrevia.sanisettes.activities.AllActivity;
import com.solrevia.sanisettes.activities.HomeActivity;
import com.solrevia.sanisettes.models.AddressBean;
import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {

    @Test
    public void allShowsEveryStoredToiletInBothTabsWithNoReference() throws Exception {
        home().findViewById(R.id.all_button).performClick();
        AllActivity all = next(AllActivity.class);
        // 18 is the number of stored toilets, the same count StartTest finds in the DAO after the
        // import.
        assertEquals(18, list(all).getCount());
        // A nonzero pager height shows the tabs were laid out.
        assertTrue(all.findViewById(R.id.pager).getHeight() > 0);
        GoogleMap map = map(all);
        assertEquals(18, map.markers.size());
        for (Marker marker : map.markers) {
            // A null icon is the default marker; the my-position icon would mean a reference
            // point, which this screen has none of.
            assertTrue(marker.icon == null || marker.icon.resourceId != R.drawable.ic_my_position);
        }
    }

    @Test
    public void aboutShowsTheVersionAndMailsTheDeviceReport() throws Exception {
        home().findViewById(R.id.about_button).performClick();
        AboutActivity about = next(AboutActivity.class);
        // The app name and the version joined by one space.
        assertEquals("Sanisettes 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.feedback_button).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The body must equal a report built afresh from the about activity.
        assertEquals(DeviceInfo.buildReport(about), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theAddressButtonFollowsTheConnection() throws Exception {
        HomeActivity home = home();
        ConnectivityManager connectivity =
                (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, then a broadcast the app hears, then an idle to run its handler, must
        // disable the button.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(home.findViewById(R.id.address_button).isEnabled());

        // A connected Wi-Fi network turns it back on the same way.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(home.findViewById(R.id.address_button).isEnabled());
    }

    @Test
    public void modelsComeBackWholeFromAParcel() {
        Sanisette station = new Sanisette();
        station.setId("M1");
        station.setAddress("Metro");
        station.setOpeningHours("6 h");
        station.setLongitude(2.34);
        station.setLatitude(48.86);
        station.setDistance(152.8);
        station.setLine("4");
        station.setStation("Cite");
        station.setDescription("Hall");
        Parcel parcel = Parcel.obtain();
        station.writeToParcel(parcel, 0);
        // Rewinding the parcel before reading is needed, since writing leaves the position at the
        // end.
        parcel.setDataPosition(0);
        assertEquals(station.toString(), Sanisette.CREATOR.createFromParcel(parcel).toString());

        AddressBean place = new AddressBean();
        place.setId("p-nation");
        place.setName("Place de la Nation");
        place.setPosition(new LatLng(48.8483, 2.3956));
        parcel = Parcel.obtain();
        place.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AddressBean back = (AddressBean) AddressBean.CREATOR.createFromParcel(parcel);
        assertEquals(place.toString(), back.toString());
        // The position is also checked exactly, down to the longitude, with a delta of zero.
        assertEquals(2.3956, back.getPosition().longitude, 0);
    }
}
