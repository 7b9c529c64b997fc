// Stand-in for Google Play services' AutocompletePrediction: a(style) the full text with the
// matched part in the given style, a() the place id.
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

    public CharSequence a(CharacterStyle style) {
        SpannableString text = new SpannableString(place.a());
        if (style != null) {
            text.setSpan(style, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public String a() {
        return place.b();
    }
}
