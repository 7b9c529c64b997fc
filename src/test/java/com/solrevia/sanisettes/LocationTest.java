/*
 * Tests the current-location screen with Geocoder replaced, for this whole class, by
 * GeocodingService, whose static lines set the address each test expects. A fix reaches the screen
 * either through the location manager's shadow or by a direct call to onLocationChanged. The
 * screen must then show the geocoded header, the ten nearest toilets sorted by distance and a map
 * with a reference marker. Other tests cover the permission flow, where only a granted result
 * starts location updates, and how list rows show address and station toilets.
 */
package com.solrevia.sanisettes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.solrevia.sanisettes.activities.HomeActivity;
import com.solrevia.sanisettes.activities.LocationActivity;
import com.solrevia.sanisettes.dialogs.RationaleDialogFragment;
import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.SanisetteSelection;
import com.solrevia.sanisettes.utils.ServiceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.GeocodingService.class)
public class LocationTest extends AppTest {

    /** Answers every Geocoder, as a geocoding service would, with the address lines it is given. */
    @Implements(Geocoder.class)
    public static class GeocodingService {
        /**
         * Static and shared by every Geocoder; each test sets it before a fix arrives, and null
         * makes the lookup fail.
         */
        static String[] lines;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            if (lines == null) {
                // Throwing here is how the header test reaches the screen's internet error.
                throw new IOException("offline");
            }
            Address address = new Address(Locale.FRANCE);
            for (int i = 0; i < lines.length; i++) {
                address.setAddressLine(i, lines[i]);
            }
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            // One address, with its lines in the given order and its position copied from the
            // request, whatever max is.
            return Arrays.asList(address);
        }
    }

    private static Location paris() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8566);
        fix.setLongitude(2.3522);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Sets the geocoder's answer and the permission, starts the screen with no intent, hands it
     * the Paris fix directly and idles so the geocoding and search results arrive.
     */
    private LocationActivity located(String... lines) {
        GeocodingService.lines = lines;
        grant();
        LocationActivity activity = start(LocationActivity.class, null);
        activity.onLocationChanged(paris());
        idle();
        return activity;
    }

    @Test
    public void aFixShowsItsAddressAndTheTenNearestToiletsInBothTabs() throws Exception {
        GeocodingService.lines = new String[] {"1 place de l'Hotel de Ville", "75004 Paris"};
        grant();
        HomeActivity home = home();
        home.findViewById(R.id.update_button).performClick();
        // The update button opens this screen too; its intent is taken off the queue so the next
        // call sees the location button's.
        assertEquals(LocationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.location_button).performClick();
        LocationActivity activity = next(LocationActivity.class);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The shadow location manager delivers the fix to the listener the screen registered.
        shadowOf(manager).simulateLocation(paris());
        idle();

        // The two geocoded lines are joined by a newline.
        assertEquals("1 place de l'Hotel de Ville\n75004 Paris",
                ((TextView) activity.findViewById(R.id.address)).getText().toString());
        ListAdapter rows = list(activity);
        assertEquals(10, rows.getCount());
        assertEquals("S01", ((Sanisette) rows.getItem(0)).getId());
        for (int i = 1; i < rows.getCount(); i++) {
            // Each row's distance is at least the previous one's, so the list is sorted nearest
            // first.
            assertTrue(((Sanisette) rows.getItem(i - 1)).getDistance() <= ((Sanisette) rows.getItem(i)).getDistance());
        }
        // Row 0 is an address toilet, shown with its opening hours; row 1 is a station toilet,
        // shown as line : station followed by its description.
        assertTrue(texts(rows.getView(0, null, null)).startsWith("1 place de l'Hotel de Ville | Opening hours: 6 h - 22 h"));
        assertTrue(texts(rows.getView(1, null, null)).startsWith("1 : Chatelet | Hall, near the ticket office |"));

        GoogleMap map = map(activity);
        // Eleven markers: the reference point first, then one per row, so row i matches marker i +
        // 1 and row 1 is marker 2.
        assertEquals(11, map.markers.size());
        Marker reference = map.markers.get(0);
        assertEquals(R.drawable.ic_my_position, reference.icon.resourceId);
        assertEquals(48.8566, reference.getPosition().latitude, 0);
        assertNotNull(map.camera.bounds);
        Marker station = map.markers.get(2);
        assertEquals("1 : Chatelet", station.getTitle());
        // The info window adds the distance truncated to whole metres; for example, 152.8 would
        // show as 152 m.
        assertEquals("1 : Chatelet | Hall, near the ticket office\nDistance: "
                + (int) ((Sanisette) rows.getItem(1)).getDistance() + " m",
                texts(map.infoWindowAdapter.getInfoContents(station)));

        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHeaderShowsOneOrTwoLinesOrTheInternetError() {
        assertEquals("1 rue A", ((TextView) located("1 rue A").findViewById(R.id.address)).getText().toString());
        assertEquals("1 rue A\n75001 Paris",
                ((TextView) located("1 rue A", "75001 Paris").findViewById(R.id.address)).getText().toString());
        // The cast passes a null array rather than an array holding one null, which is what makes
        // the geocoder throw.
        LocationActivity offline = located((String[]) null);
        assertEquals(offline.getString(R.string.error_internet),
                ((TextView) offline.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void withoutThePermissionTheRationaleOrTheRequestComesFirst() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // With a rationale due, starting asks for nothing yet and shows the rationale dialog under
        // the tag dialog.
        LocationActivity activity = start(LocationActivity.class, null);
        ShadowActivity shadow = shadowOf(activity);
        assertNull(shadow.getLastRequestedPermission());
        RationaleDialogFragment dialog =
                (RationaleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.accept_button).performClick();
        idle();
        // Accepting requests the permission with code 34, the same code the result test passes
        // back, and removes the dialog.
        assertEquals(34, shadow.getLastRequestedPermission().requestCode);
        assertFalse(dialog.isAdded());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        // Without a rationale the request is made at start and no dialog is added.
        LocationActivity direct = start(LocationActivity.class, null);
        assertEquals(34, shadowOf(direct).getLastRequestedPermission().requestCode);
        assertNull(direct.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void onlyAGrantedRequestStartsTheUpdates() {
        LocationActivity activity = start(LocationActivity.class, null);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        activity.onRequestPermissionsResult(34, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        // A denied result registers no location listener.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        // The grant comes before the granted result so that the app's permission state agrees with
        // it.
        grant();
        activity.onRequestPermissionsResult(34, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
    }

    @Test
    public void rowsAreAddressRowsOrStationRows() {
        LocationActivity activity = start(LocationActivity.class, null);
        Sanisette address = new Sanisette();
        address.setAddress("2 rue B");
        address.setOpeningHours("24 h");
        Sanisette station = new Sanisette();
        station.setAddress("Metro");
        station.setLine("4");
        station.setStation("Cite");
        station.setDistance(152.8);
        Sanisette bare = new Sanisette();
        bare.setLine("1");
        bare.setStation("Bastille");
        // An empty selection and then three toilets go out on the bus; the list shows the last
        // one.
        ServiceHolder.getInstance().post(new SanisetteSelection(new ArrayList<Sanisette>()));
        ServiceHolder.getInstance().post(new SanisetteSelection(new ArrayList<Sanisette>(Arrays.asList(address, station, bare))));
        ListAdapter rows = list(activity);
        View addressRow = rows.getView(0, null, null);
        // An address and opening hours make an address row.
        assertEquals("2 rue B | Opening hours: 24 h", texts(addressRow));
        // Each later row is given the previous row as convertView, so a recycled view of the other
        // kind must still come out right.
        View stationRow = rows.getView(1, addressRow, null);
        // A line and a station make a station row even when an address is set; 152.8 shows as
        // 152m.
        assertEquals("4 : Cite | 152m", texts(stationRow));
        // With no distance, the station row shows only line : station.
        assertEquals("1 : Bastille", texts(rows.getView(2, stationRow, null)));
        assertEquals(activity.getResources().getColor(R.color.ratp),
                ((android.graphics.drawable.ColorDrawable) stationRow.findViewById(R.id.type).getBackground()).getColor());
    }
}
