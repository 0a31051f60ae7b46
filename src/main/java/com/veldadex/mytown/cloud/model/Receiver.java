/*
 * Value object for a receiver entry that Gson fills. @Keep stops code shrinking from removing or
 * renaming the class, so reflective parsing still finds its fields. equals uses getClass, so
 * subclasses never match, and hashCode covers the same four fields that equals compares.
 */
package com.veldadex.mytown.cloud.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.ToString;

@Keep
@Getter
@ToString
public class Receiver implements Serializable {
    @SerializedName("uuid")
    UUID uuid;

    @SerializedName("label")
    String label;

    @SerializedName("service")
    UUID service;

    @SerializedName("mid")
    int mid;

    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }

        if(obj == null || getClass() != obj.getClass()){
            return false;
        }

        Receiver tgt = (Receiver)obj;
        return mid == tgt.mid && Objects.equals(uuid, tgt.uuid) && Objects.equals(label, tgt.label) &&
                Objects.equals(service, tgt.service);
    }

    @Override
    public int hashCode(){
        return Objects.hash(uuid, label, service, mid);
    }
}
