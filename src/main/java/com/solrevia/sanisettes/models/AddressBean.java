/*
 * Parcelable holder for a place's id, name, position and distance. writeToParcel and
 * readFromParcel must keep the same field order, because a Parcel is read back in sequence with no
 * field names. Both the Parcel constructor and CREATOR rebuild an instance through readFromParcel.
 */
package com.solrevia.sanisettes.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class AddressBean implements Parcelable{
    protected String id;
    protected CharSequence name;
    protected LatLng position;
    protected float distance;

    public AddressBean() {}

    public AddressBean(Parcel in) {
        readFromParcel(in);
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public CharSequence getName() {
        return name;
    }
    public void setName(CharSequence name) {
        this.name = name;
    }

    public LatLng getPosition() {
        return position;
    }
    public void setPosition(LatLng position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The name travels as a String, so a styled CharSequence comes back as plain text.
        dest.writeString(name.toString());
        dest.writeParcelable(position, flags);
        dest.writeFloat(distance);
    }

    public void readFromParcel(Parcel in) {

        id = in.readString();
        name = in.readString();
        // LatLng's class loader is passed so the nested Parcelable can be unmarshalled.
        position = in.readParcelable(LatLng.class.getClassLoader());
        distance = in.readFloat();

    }

    public static final Parcelable.Creator CREATOR = new AddressBeanCreator();

    @Override
    public String toString() {
        return "AddressBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", position=" + position +
                '}';
    }
}
