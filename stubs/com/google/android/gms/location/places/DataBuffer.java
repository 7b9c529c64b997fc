// Stand-in for Google Play services' data buffers: the status of the request and its entries,
// which release() frees.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataBuffer<T> implements Iterable<T> {

    private final Status status;
    private List<T> entries;

    DataBuffer(Status status, List<T> entries) {
        this.status = status;
        this.entries = entries;
    }

    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return entries.size();
    }

    public T get(int position) {
        return entries.get(position);
    }

    @Override
    public Iterator<T> iterator() {
        return entries.iterator();
    }

    public void release() {
        entries = new ArrayList<T>();
    }
}
