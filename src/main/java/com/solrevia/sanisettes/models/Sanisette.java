/*
 * Holds one entry: an id, address, opening hours, coordinates and distance, plus a line, station
 * and description for station entries. The list adapter and the map fragment both treat a
 * non-empty station as a station entry and title it "line : station". The adapter hides a distance
 * of 0.0. Through Parcelable, writeToParcel and readFromParcel move all nine fields in one fixed
 * order, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.solrevia.sanisettes.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Sanisette implements Parcelable {

    private String id;
    private String address;
    private String openingHours;
    /**
     * Longitude is declared and parcelled before latitude, while LatLng takes latitude first, so
     * callers must pass the two values in the right order.
     */
    private double longitude;
    private double latitude;
    /**
     * The adapter shows this value truncated to an int with an "m" suffix, and the map snippet
     * uses the same truncated int.
     */
    private double distance;
    private String line;
    /**
     * A null or empty station marks an address entry, and any other value marks a station entry.
     */
    private String station;
    private String description;


    /**
     * Used when an entry is built empty and then filled through the setters.
     */
    public Sanisette() {
    }

    public Sanisette(Parcel in){
        readFromParcel(in);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getStation() {
        return station;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getLine() {
        return line;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match readFromParcel exactly. A new field has to go at the same
        // position in both methods.
        dest.writeString(id);
        dest.writeString(address);
        dest.writeString(openingHours);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeDouble(distance);
        dest.writeString(line);
        dest.writeString(station);
        dest.writeString(description);
    }

    /**
     * Reads fields in writeToParcel's order. A string written as null is read back as null.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        address = in.readString();
        openingHours = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        distance = in.readDouble();
        line = in.readString();
        station = in.readString();
        description = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new SanisetteCreator();

    @Override
    public String toString() {
        return "Sanisette{" +
                "id='" + id + '\'' +
                ", address='" + address + '\'' +
                ", openingHours='" + openingHours + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", distance=" + distance +
                ", line='" + line + '\'' +
                ", station='" + station + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

}
