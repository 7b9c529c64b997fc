/*
 * Sends the typed text to the places service on every change and fills a list with the
 * predictions, which AutocompleteResultCallback writes into results. A tap asks for the place
 * details of that row. PlaceDetailsCallback gets this activity and the chosen bean, and can call
 * loadPlaceLocation to open AddressActivity with the bean as the address extra. The client
 * connects in onStart and disconnects in onStop. A connection failure shows at most one
 * ErrorDialogFragment at a time across all instances, through a static flag.
 */
package com.solrevia.sanisettes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.models.AddressBean;

import java.util.ArrayList;

/**
 * Autocompletes the typed address through the places service; picking a result asks its details
 * and opens AddressActivity on it.
 */
public class AddressAutocompleteActivity extends BaseActivity implements TextWatcher,
        AdapterView.OnItemClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /** Set while an ErrorDialogFragment is up, so a second failure shows no second dialog. */
    private static boolean errorDialogShown;

    EditText searchInput;
    ListView resultList;
    /**
     * The adapter is built over this very list, so what the callbacks put here is what the rows
     * show, by position.
     */
    final ArrayList<AddressBean> results = new ArrayList<AddressBean>();
    ArrayAdapter<AddressBean> adapter;
    final CharacterStyle underlineSpan = new UnderlineSpan();
    private GoogleApiClient googleApiClient;

    /**
     * Package-private reset of the flag, so the next connection failure can show a dialog again.
     */
    static void clearErrorDialogFlag() {
        errorDialogShown = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_autocomplete);

        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.addTextChangedListener(this);

        adapter = new ArrayAdapter<AddressBean>(this, android.R.layout.simple_list_item_1, results) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The parent's view is reused and only its text is replaced by getName(), which
                // may carry spans such as an underline, in place of the item's toString().
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getName());
                return view;
            }
        };
        resultList = (ListView) findViewById(R.id.result_list);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(this);

        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Places.GEO_DATA_API)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Each change, including one made by setText, sends its own prediction request with a new
        // callback.
        Places.GeoDataApi.getAutocompletePredictions(googleApiClient, text.toString())
                .setResultCallback(new AutocompleteResultCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes results directly, which holds because the adapter shows that list in
        // order.
        AddressBean addressBean = results.get(position);
        Places.GeoDataApi.getPlaceById(googleApiClient, addressBean.getId())
                .setResultCallback(new PlaceDetailsCallback(this, addressBean));
    }

    void loadPlaceLocation(AddressBean addressBean) {
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("address", addressBean);
        startActivity(intent);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i("Sanisettes", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
        // The flag is static, so it counts across every instance of this activity; a failure while
        // it is set is only logged.
        if (!errorDialogShown) {
            errorDialogShown = true;
            ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
            Bundle args = new Bundle();
            // The error code travels in the fragment's arguments under dialog_error.
            args.putInt("dialog_error", result.getErrorCode());
            dialogFragment.setArguments(args);
            dialogFragment.show(getSupportFragmentManager(), "errordialog");
        }
    }
}
