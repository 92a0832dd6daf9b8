/*
 * Filter state for the flight list, passed between screens as a Parcelable. writeToParcel writes
 * the flag, both hour ranges and all eight string sets in one fixed order, and the Parcel
 * constructor reads them back in that same order. reset clears the user's choices but keeps the
 * options gathered from the results.
 */
package com.braredex.melbourne.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * Flight list filter. Time ranges hold hours: [0..1] departure, [2..3] arrival; 0..24 means no
 * limit. The option sets come from the results, the selected sets are the user's choices (empty
 * means no limit).
 */
public class FlightFilter implements Parcelable {
    public boolean nonStop;
    /**
     * For example, {6, 12, 0, 24} keeps flights that depart between hours 6 and 12 and arrive at
     * any time.
     */
    public int[] goTimeRange = {0, 24, 0, 24};
    public int[] returnTimeRange = {0, 24, 0, 24};
    /**
     * LinkedHashSet keeps the options in the order they were added, and writing them as lists
     * keeps that order through a parcel round trip.
     */
    public LinkedHashSet<String> companies = new LinkedHashSet<>();
    public LinkedHashSet<String> airports = new LinkedHashSet<>();
    public LinkedHashSet<String> models = new LinkedHashSet<>();
    public LinkedHashSet<String> transitCities = new LinkedHashSet<>();
    /**
     * The selections are plain HashSets, so only membership matters, and their iteration order is
     * not preserved through a parcel.
     */
    public HashSet<String> selectedCompanies = new HashSet<>();
    public HashSet<String> selectedAirports = new HashSet<>();
    public HashSet<String> selectedModels = new HashSet<>();
    public HashSet<String> selectedTransitCities = new HashSet<>();

    public FlightFilter() {
    }

    /**
     * Each read must line up with the write order in writeToParcel; swapping two lines would load,
     * say, the airports into companies.
     */
    protected FlightFilter(Parcel in) {
        // The boolean travels as an int, with 1 meaning true.
        nonStop = in.readInt() == 1;
        goTimeRange = in.createIntArray();
        returnTimeRange = in.createIntArray();
        companies = new LinkedHashSet<>(in.createStringArrayList());
        airports = new LinkedHashSet<>(in.createStringArrayList());
        models = new LinkedHashSet<>(in.createStringArrayList());
        transitCities = new LinkedHashSet<>(in.createStringArrayList());
        selectedCompanies = new HashSet<>(in.createStringArrayList());
        selectedAirports = new HashSet<>(in.createStringArrayList());
        selectedModels = new HashSet<>(in.createStringArrayList());
        selectedTransitCities = new HashSet<>(in.createStringArrayList());
    }

    /**
     * Back to no limit; the option sets stay, the selected sets are emptied in place.
     */
    public void reset() {
        nonStop = false;
        // reset assigns fresh arrays, so an array taken from the filter before reset keeps its old
        // hours.
        goTimeRange = new int[]{0, 24, 0, 24};
        returnTimeRange = new int[]{0, 24, 0, 24};
        selectedCompanies.clear();
        selectedAirports.clear();
        selectedModels.clear();
        selectedTransitCities.clear();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nonStop ? 1 : 0);
        dest.writeIntArray(goTimeRange);
        dest.writeIntArray(returnTimeRange);
        // Each set is copied into an ArrayList because Parcel writes string lists, not sets.
        dest.writeStringList(new ArrayList<>(companies));
        dest.writeStringList(new ArrayList<>(airports));
        dest.writeStringList(new ArrayList<>(models));
        dest.writeStringList(new ArrayList<>(transitCities));
        dest.writeStringList(new ArrayList<>(selectedCompanies));
        dest.writeStringList(new ArrayList<>(selectedAirports));
        dest.writeStringList(new ArrayList<>(selectedModels));
        dest.writeStringList(new ArrayList<>(selectedTransitCities));
    }

    @Override
    public int describeContents() {
        // 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    public static final Creator<FlightFilter> CREATOR = new Creator<FlightFilter>() {
        @Override
        public FlightFilter createFromParcel(Parcel in) {
            return new FlightFilter(in);
        }

        @Override
        public FlightFilter[] newArray(int size) {
            return new FlightFilter[size];
        }
    };
}
