/*
 * Represents one access key as Gson parses it, with its validity and payment state. The date
 * getters shift the UTC values to Seoul, and expiry means the remaining whole Seoul calendar days
 * fall below zero. equals and hashCode cover the same eight fields and leave out the elevator
 * flags, duplicateSubscribed and status, so duplicate flagging never changes equality. compareTo
 * orders keys by alias.
 */
package com.veldadex.mytown.cloud.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.veldadex.mytown.cloud.adapter.DateTimeAdapter;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class Key2 extends BaseObservable implements Serializable, Comparable<Key2> {
    @SerializedName("uuid") UUID uuid;
    @SerializedName("alias") String alias;
    @SerializedName("type") int type;
    @SerializedName("registrar") String registrar;

    @SerializedName("registered_at") @JsonAdapter(DateTimeAdapter.class)
    DateTime registeredAt;

    @SerializedName("valid_until") @JsonAdapter(DateTimeAdapter.class)
    DateTime validDate;

    @SerializedName("subscribed") boolean subscribed;
    @SerializedName("payment_result") int payResult;
    @SerializedName("elevator") boolean useElevator;
    @SerializedName("elevator_floor") boolean useElevatorFloor;
    /**
     * Starts false; Household.resolveDuplicates sets it on keys it does not keep.
     */
    @SerializedName("duplicate_subscribed") boolean duplicateSubscribed = false;
    @SerializedName("status") int status;

    public DateTime getRegisteredAt(){
        return registeredAt.withZone(DateTimeZone.forID("Asia/Seoul"));
    }

    public DateTime getValidDate(){
        return validDate.withZone(DateTimeZone.forID("Asia/Seoul"));
    }

    public int getRemainingDays(){
        DateTime now = DateTime.now(DateTimeZone.forID("Asia/Seoul"));
        DateTime until = validDate.withZone(DateTimeZone.forID("Asia/Seoul"));

        // Both ends are cut to midnight before counting, so a key valid until late today yields 0,
        // one valid until the day after tomorrow yields 2, and one that ended yesterday yields -1.
        LocalDateTime startDateTime = new LocalDateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), 0, 0, 0, 0);
        LocalDateTime endDateTime = new LocalDateTime(until.getYear(), until.getMonthOfYear(), until.getDayOfMonth(), 0, 0, 0, 0);
        return Days.daysBetween(startDateTime, endDateTime).getDays();
    }

    public boolean isExpired(){
        return getRemainingDays() < 0;
    }

    public boolean isPaid(){
        // Any non-zero payment_result counts as paid.
        return payResult != 0;
    }

    @Override
    public int hashCode(){
        return Objects.hash(uuid, alias, type, registrar, registeredAt, validDate, subscribed, payResult);
    }

    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }

        // An exact class check, so a subclass instance never equals a Key2.
        if(obj == null || obj.getClass() != Key2.class){
            return false;
        }

        Key2 tgt = (Key2)obj;
        return type == tgt.type && subscribed == tgt.subscribed && payResult == tgt.payResult &&
                Objects.equals(uuid, tgt.uuid) && Objects.equals(alias, tgt.alias) && Objects.equals(registrar, tgt.registrar) &&
                Objects.equals(registeredAt, tgt.registeredAt) && Objects.equals(validDate, tgt.validDate);
    }

    @Override
    public int compareTo(Key2 k) {
        // Case-sensitive, and a null alias on either side throws.
        return alias.compareTo(k.getAlias());
    }
}
