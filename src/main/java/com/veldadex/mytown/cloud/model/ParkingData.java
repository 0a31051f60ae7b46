/*
 * Holds three parking strings and turns itself into JSON with a fresh default Gson, so the keys
 * come out as date, low and place.
 */
package com.veldadex.mytown.cloud.model;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class ParkingData extends BaseObservable implements Serializable {
    @SerializedName("date")
    String date;
    @SerializedName("low")
    String low;
    @SerializedName("place")
    String place;

    public ParkingData(String date, String low, String place){
        this.date = date;
        this.low = low;
        this.place = place;
    }

    public String toJson(){
        return new Gson().toJson(this);
    }
}
