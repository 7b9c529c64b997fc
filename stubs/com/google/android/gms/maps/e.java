// Stand-in for Google Maps' info window adapter: a(marker) the whole window, b(marker) its content.
package com.google.android.gms.maps;

import android.view.View;

public interface e {
    View a(com.google.android.gms.maps.model.e marker);

    View b(com.google.android.gms.maps.model.e marker);
}
