// Stand-in for the Google Places service: GeoDataApi answers from its own small table of Paris
// places: predictions are the places whose text holds the typed text (any case), and details
// look a place up by id. Answers come later on the main thread, as from a server.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {

    public static final Api GEO_DATA_API = new Api();

    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    static final Place[] TABLE = {
            new Place("p-hdv", "Place de l'Hôtel de Ville, 75004 Paris", new LatLng(48.8566, 2.3522)),
            new Place("p-bastille", "Place de la Bastille, 75011 Paris", new LatLng(48.8532, 2.3691)),
            new Place("p-republique", "Place de la République, 75003 Paris", new LatLng(48.8675, 2.3633)),
            new Place("p-nation", "Place de la Nation, 75012 Paris", new LatLng(48.8483, 2.3956)),
            new Place("p-louvre", "Rue du Louvre, 75001 Paris", new LatLng(48.8604, 2.3416)),
            new Place("p-rivoli", "Rue de Rivoli, 75004 Paris", new LatLng(48.8555, 2.3596)),
            new Place("p-trocadero", "Place du Trocadéro, 75016 Paris", new LatLng(48.8628, 2.2873)),
            new Place("p-montparnasse", "Gare Montparnasse, 75015 Paris", new LatLng(48.8411, 2.3210)),
    };

    public static final class GeoDataApi {

        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
                GoogleApiClient client, String query) {
            List<AutocompletePrediction> predictions = new ArrayList<AutocompletePrediction>();
            String wanted = query.toLowerCase(Locale.ROOT);
            for (Place place : TABLE) {
                int start = place.getAddress().toString().toLowerCase(Locale.ROOT).indexOf(wanted);
                if (!wanted.isEmpty() && start >= 0) {
                    predictions.add(new AutocompletePrediction(place, start, start + wanted.length()));
                }
            }
            return new PendingResult<AutocompletePredictionBuffer>(
                    new AutocompletePredictionBuffer(Status.SUCCESS, predictions));
        }

        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String id) {
            List<Place> places = new ArrayList<Place>();
            for (Place place : TABLE) {
                if (place.getId().equals(id)) {
                    places.add(place);
                }
            }
            return new PendingResult<PlaceBuffer>(new PlaceBuffer(Status.SUCCESS, places));
        }
    }
}
