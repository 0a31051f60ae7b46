/*
 * Town settings as Gson parses them: location, office phone, feature flags, contract type, pricing
 * and receivers. Lombok getters are switched off for the feature flags, which are read through the
 * hasX methods. Household relies on isTypeTwoContract, price, defaultAmount and exPrice for key
 * selection and pricing.
 */
package com.veldadex.mytown.cloud.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Objects;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class Town extends BaseObservable implements Serializable {
    @SerializedName("uuid") UUID uuid;
    @SerializedName("name") String name;
    @SerializedName("latitude") double latitude;
    @SerializedName("longitude") double longitude;
    @SerializedName("office_phone") String phone;
    @SerializedName("has_alarm") @Getter(AccessLevel.NONE) boolean alarm;
    @SerializedName("has_parking") @Getter(AccessLevel.NONE) boolean parking;
    @SerializedName("has_elevator") @Getter(AccessLevel.NONE) boolean hasElevator;
    @SerializedName("has_elevator_floor") @Getter(AccessLevel.NONE) boolean hasElevatorFloor;
    @SerializedName("has_elevator_monitoring") @Getter(AccessLevel.NONE) boolean hasElevatorMonitoring;
    @SerializedName("has_f2f") @Getter(AccessLevel.NONE) boolean hasF2f;
    @SerializedName("contract") int contractType;
    @SerializedName("price") int price;
    @SerializedName("receivers") LinkedList<Receiver> receivers;
    @SerializedName("default_ct_amount") int defaultAmount;
    @SerializedName("ex_price") int exPrice;

    public boolean isTypeTwoContract(){
        // Only the value 2 counts; every other contract code is treated as not type two.
        return contractType == 2;
    }

    public boolean hasAlarm(){
        return alarm;
    }

    public boolean hasParking(){
        return parking;
    }

    public boolean hasElevator(){
        return hasElevator;
    }

    public boolean hasElevatorFloor(){
        return hasElevatorFloor;
    }

    public boolean hasElevatorMonitoring(){
        return hasElevatorMonitoring;
    }

    public boolean hasF2f(){
        return hasF2f;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }

        if(obj == null || obj.getClass() != Town.class){
            return false;
        }

        Town tgt = (Town)obj;
        // Equality covers only uuid, name, coordinates, phone, alarm, parking and price, and
        // ignores the elevator and f2f flags, contract, receivers, defaultAmount and exPrice.
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // Double hash codes that Objects.hash uses.
        if(Double.compare(tgt.latitude, latitude) != 0 || Double.compare(tgt.longitude, longitude) != 0 || alarm != tgt.alarm || parking != tgt.parking || price != tgt.price){
            return false;
        }

        return Objects.equals(uuid, tgt.uuid) && Objects.equals(name, tgt.name) && Objects.equals(phone, tgt.phone);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals checks, so equal towns hash alike.
        return Objects.hash(uuid, name, latitude, longitude, phone, alarm, parking, price);
    }
}
