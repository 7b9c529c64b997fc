/*
 * Rebuilds AddressBean objects from a Parcel for AddressBean.CREATOR. The untyped Creator methods
 * forward to typed helpers, and newArray returns an AddressBean array of the requested size.
 */
package com.solrevia.sanisettes.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressBeanCreator implements Parcelable.Creator {
    public AddressBean createAddressBean(Parcel in) {
        return new AddressBean(in);
    }

    public AddressBean[] newAddressBeanArray(int size) {
        return new AddressBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createAddressBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAddressBeanArray(size);
    }

}
