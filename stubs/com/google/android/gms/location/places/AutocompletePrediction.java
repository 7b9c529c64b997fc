// Stand-in for Google Play services' AutocompletePrediction: the full text with the matched part
// in the given style, and the place id.
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final Place place;
    private final int matchStart;
    private final int matchEnd;

    AutocompletePrediction(Place place, int matchStart, int matchEnd) {
        this.place = place;
        this.matchStart = matchStart;
        this.matchEnd = matchEnd;
    }

    public CharSequence getFullText(CharacterStyle style) {
        SpannableString text = new SpannableString(place.getAddress());
        if (style != null) {
            text.setSpan(style, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public String getPlaceId() {
        return place.getId();
    }
}
