/*
 * Rebuilds Sanisette objects from a Parcel for Sanisette.CREATOR. The untyped Creator methods
 * forward to typed helpers, and newArray returns a Sanisette array of the given size.
 */
package com.solrevia.sanisettes.models;

import android.os.Parcel;
import android.os.Parcelable;

final class SanisetteCreator implements Parcelable.Creator {
    public Sanisette createSanisette(Parcel in) {
        return new Sanisette(in);
    }

    public Sanisette[] newSanisetteArray(int size) {
        return new Sanisette[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createSanisette(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSanisetteArray(size);
    }

}
