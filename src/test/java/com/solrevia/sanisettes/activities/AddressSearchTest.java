/*
 * Covers the typed-address path from the home screen's address button. Predictions fill and hide
 * the list, and a picked place opens the address screen with the ten toilets nearest to it. An
 * unknown place changes nothing, and connection failures show one error dialog at a time. Typing
 * goes through setText followed by an idle, so the prediction callback has run before any check.
 */
package com.solrevia.sanisettes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.maps.GoogleMap;
import com.solrevia.sanisettes.AppTest;
import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.models.Sanisette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest extends AppTest {

    private AddressAutocompleteActivity search() throws Exception {
        home().findViewById(R.id.address_button).performClick();
        return next(AddressAutocompleteActivity.class);
    }

    private static void type(AddressAutocompleteActivity activity, String text) {
        activity.searchInput.setText(text);
        idle();
    }

    @Test
    public void aPickedPlaceShowsTheTenNearestToiletsToIt() throws Exception {
        AddressAutocompleteActivity activity = search();
        // Typed in capitals, the query still matches one prediction.
        type(activity, "BASTILLE");
        assertEquals(View.VISIBLE, activity.resultList.getVisibility());
        assertEquals(1, activity.adapter.getCount());
        CharSequence name = ((TextView) activity.adapter.getView(0, null, activity.resultList)).getText();
        assertEquals("Place de la Bastille, 75011 Paris", name.toString());
        // Characters 12 to 20 are Bastille, after the 12 characters of "Place de la ", so the
        // matched word carries exactly one underline.
        assertEquals(1, ((Spanned) activity.results.get(0).getName()).getSpans(12, 20, UnderlineSpan.class).length);

        activity.resultList.performItemClick(null, 0, 0);
        idle();
        // After the details arrive, the search field holds the picked place's full name.
        assertEquals("Place de la Bastille, 75011 Paris", activity.searchInput.getText().toString());
        AddressActivity address = next(AddressActivity.class);
        assertEquals("Place de la Bastille, 75011 Paris",
                ((TextView) address.findViewById(R.id.address)).getText().toString());
        ListAdapter rows = list(address);
        assertEquals(10, rows.getCount());
        // S06 is nearest to this place, and the first marker is the reference at the place's
        // latitude.
        assertEquals("S06", ((Sanisette) rows.getItem(0)).getId());
        GoogleMap map = map(address);
        // Ten rows plus the reference marker.
        assertEquals(11, map.markers.size());
        assertEquals(48.8532, map.markers.get(0).getPosition().latitude, 0);
        assertEquals(R.drawable.ic_my_position, map.markers.get(0).icon.resourceId);
    }

    @Test
    public void aFailedOrEmptyPredictionHidesTheList() throws Exception {
        AddressAutocompleteActivity activity = search();
        type(activity, "place");
        assertEquals(5, activity.results.size());
        // A query with no predictions empties results and hides the list.
        type(activity, "nowhere at all");
        assertTrue(activity.results.isEmpty());
        assertEquals(View.GONE, activity.resultList.getVisibility());

        // Typing again refills the list so that the failed answer below has something to clear.
        type(activity, "place");
        new AutocompleteResultCallback(activity).onResult(
                new AutocompletePredictionBuffer(new Status(8), new ArrayList<AutocompletePrediction>()));
        assertTrue(activity.results.isEmpty());
        assertEquals(View.GONE, activity.resultList.getVisibility());
    }

    @Test
    public void anUnknownPlaceLeavesTheScreenAsItWas() throws Exception {
        AddressAutocompleteActivity activity = search();
        type(activity, "nation");
        // Changing the id on the bean in results changes what the tap asks for, since the tap
        // reads that same object.
        activity.results.get(0).setId("closed-since");
        activity.resultList.performItemClick(null, 0, 0);
        idle();
        // The field keeps the typed text and the list stays up: the failed lookup touches neither.
        assertEquals("nation", activity.searchInput.getText().toString());
        assertEquals(View.VISIBLE, activity.resultList.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedConnectionShowsOneErrorDialogUntilItIsDismissed() throws Exception {
        AddressAutocompleteActivity activity = search();
        // Two failures before any idle: the static flag lets only the first, code 2, make a
        // dialog.
        activity.onConnectionFailed(new ConnectionResult(2));
        activity.onConnectionFailed(new ConnectionResult(3));
        idle();
        ArrayList<ErrorDialogFragment> dialogs = errorDialogs(activity);
        assertEquals(1, dialogs.size());
        assertEquals(2, dialogs.get(0).getArguments().getInt("dialog_error"));
        assertTrue(dialogs.get(0).getDialog().isShowing());

        // Dismissing the dialog lets the next failure make a new one, so two error fragments are
        // then found.
        dialogs.get(0).getDialog().dismiss();
        idle();
        activity.onConnectionFailed(new ConnectionResult(3));
        idle();
        assertEquals(2, errorDialogs(activity).size());
    }

    /**
     * Gathers every ErrorDialogFragment attached to the activity's support fragment manager.
     */
    private static ArrayList<ErrorDialogFragment> errorDialogs(AddressAutocompleteActivity activity) {
        ArrayList<ErrorDialogFragment> dialogs = new ArrayList<ErrorDialogFragment>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ErrorDialogFragment) {
                dialogs.add((ErrorDialogFragment) fragment);
            }
        }
        return dialogs;
    }
}
