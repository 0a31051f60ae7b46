/*
 * Holds a resident's application to join a town's apartment. Gson fills every field from
 * snake_case keys, or the four-argument constructor builds one from a town JSON object plus
 * building, room and vcode. toJsonObject sends back only apt_code, building, room and vcode, while
 * getCreatedAt replaces Lombok's getter to show the creation time in Seoul.
 */
package com.veldadex.mytown.cloud.model;

import androidx.databinding.BaseObservable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.veldadex.mytown.cloud.adapter.DateTimeAdapter;

import java.io.Serializable;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class Applicant extends BaseObservable implements Serializable {
    @SerializedName("uuid")
    private UUID uuid;
    @SerializedName("town_name")
    private String townName;
    @SerializedName("building")
    private String building;
    @SerializedName("room")
    private String room;

    @SerializedName("created_at")
    @JsonAdapter(DateTimeAdapter.class)
    private DateTime createdAt;

    @SerializedName("apt_code")
    private String aptCode;
    @SerializedName("vcode")
    private String vcode;
    @SerializedName("office_phone")
    private String officePhone;

    public Applicant(){}

    /**
     * townInfo must hold "name" and "code" entries, since a missing entry makes get return null
     * and getAsString throw. uuid, createdAt and officePhone stay null on this path.
     */
    public Applicant(JsonObject townInfo, String building, String room, String vcode){
        this.townName = townInfo.get("name").getAsString();
        this.aptCode = townInfo.get("code").getAsString();
        this.building = building;
        this.room = room;
        this.vcode = vcode;
    }

    public DateTime getCreatedAt(){
        // Needs createdAt set by Gson; on an instance from the four-argument constructor it is
        // null and this call throws.
        return createdAt.withZone(DateTimeZone.forID("Asia/Seoul"));
    }

    public JsonObject toJsonObject(){
        JsonObject json = new JsonObject();
        // addProperty stores a null field as JSON null rather than dropping the key.
        json.addProperty("apt_code", aptCode);
        json.addProperty("building", building);
        json.addProperty("room", room);
        json.addProperty("vcode", vcode);

        return json;
    }
}
