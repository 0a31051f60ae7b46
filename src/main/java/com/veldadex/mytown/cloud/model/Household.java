/*
 * Models one household as Gson delivers it, with its town, keys, receivers, parking data and a UI
 * selection flag. For a subscribed household in a type-two town, resolveDuplicates keeps one
 * subscribed key and flags the others. getActiveKey returns that kept key, so it gives null until
 * resolveDuplicates has run. getAvailableCount prices the household from the town's tariff and key
 * count.
 */
package com.veldadex.mytown.cloud.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.veldadex.mytown.cloud.adapter.DateTimeAdapter;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class Household extends BaseObservable implements Serializable {
    @SerializedName("uuid") UUID uuid;
    @SerializedName("town") Town town;
    @SerializedName("building") String building;
    @SerializedName("room") String room;
    @SerializedName("receivers") List<Receiver> receivers;
    @SerializedName("keys") List<Key2> keys;
    @SerializedName("parkingData") ParkingData parkingData;

    public void setParkingData(ParkingData parkingData) {
        this.parkingData = parkingData;
    }

    @SerializedName("subscribed") boolean subscribed;

    @SerializedName("valid_until") @JsonAdapter(DateTimeAdapter.class)
    DateTime validUntil;

    /**
     * Filled only by resolveDuplicates and never reset there, so a repeat call starts from the key
     * kept last time.
     */
    private boolean duplicateSubscribed = false;
    private Key2 subscribedKey = null;

    private ObservableBoolean selected = new ObservableBoolean(false);


    public DateTime getValidUntil() {
        // Returns the value as parsed, in UTC, unlike Key2, whose date getters shift to Seoul.
        return validUntil;
    }

    public void resolveDuplicates(){
        if(!town.isTypeTwoContract() || !subscribed){
            return;
        }

        // Keys are visited in list order, and the first subscribed key is kept. A later subscribed
        // key whose validDate equals validUntil takes over and the previous one is flagged;
        // otherwise the later key is flagged. For subscribed keys A then B with only B matching, A
        // ends flagged and B kept.
        for(Key2 k : keys){
            if(!k.isSubscribed()){
                continue;
            }

            if(subscribedKey == null){
                subscribedKey = k;
                continue;
            }

            // 유효기간이 세대와 같으면 이전 키를 중복으로 표시하고 현재 키로 교체한다.
            if(k.validDate.equals(validUntil)){
                duplicateSubscribed = true;

                subscribedKey.duplicateSubscribed = true;
                subscribedKey = k;
            }else{
                k.duplicateSubscribed = true;
                duplicateSubscribed = true;
            }
        }
    }

    public Key2 findKey(String keyUuid){
        for(Key2 k : keys){
            // Matches on UUID.toString(), which is lowercase, so an uppercase string never
            // matches. Returns null when nothing matches.
            if(k.getUuid().toString().equals(keyUuid)){
                return k;
            }
        }

        return null;
    }

    public boolean hasKey(UUID keyUuid){
        for(Key2 k : keys){
            if(k.getUuid().equals(keyUuid)){
                return true;
            }
        }

        return false;
    }

    public Key2 getActiveKey(){
        if(town.isTypeTwoContract() && subscribed){
            return subscribedKey;
        }

        return null;
    }

    public void sortKeys(){
        if(keys == null){
            return;
        }

        // Uses the same case-sensitive alias order as Key2.compareTo; a null alias throws.
        Collections.sort(keys, (key1, key2) -> key1.getAlias().compareTo(key2.getAlias()));
    }

    public void select(){
        selected.set(true);
    }

    public void unselect(){
        selected.set(false);
    }

    /**
     * Towns that are not type two, and type-two towns with defaultAmount 0, pay the base price.
     * Otherwise each key beyond defaultAmount adds exPrice: price 1000, defaultAmount 2, exPrice
     * 300 and 5 keys give 1000 + 3 × 300 = 1900.
     */
    public int getAvailableCount(){
        if(!town.isTypeTwoContract()){
            return town.getPrice();
        }else{
            if(town.getDefaultAmount() == 0){
                return town.getPrice();
            }else{
                if(keys.size() <= town.getDefaultAmount()){
                    return town.getPrice();
                }else{
                    return town.getPrice() + (keys.size() - town.getDefaultAmount()) * town.getExPrice();
                }
            }
        }
    }

    public boolean isExpired(){
        boolean result = false;
        if(getTown().isTypeTwoContract() && subscribed){
            DateTime now = DateTime.now(DateTimeZone.forID("Asia/Seoul"));
            DateTime until = validUntil.withZone(DateTimeZone.forID("Asia/Seoul"));

            // Both times are cut to midnight in Seoul so that only the date counts. A validUntil
            // on today's Seoul date gives 0 and is not expired, while one on yesterday's date
            // gives -1 and is.
            LocalDateTime nowMidnight = new LocalDateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), 0, 0, 0, 0);
            LocalDateTime untilMidnight = new LocalDateTime(until.getYear(), until.getMonthOfYear(), until.getDayOfMonth(), 0, 0, 0, 0);
            Days d = Days.daysBetween(nowMidnight, untilMidnight);

            if(d.getDays() < 0){
                result = true;
            }
        }

        return result;
    }
}
