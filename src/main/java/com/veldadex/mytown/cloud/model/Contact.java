/*
 * Pairs a name with a phone number. equals and hashCode both use exactly these two fields, so
 * contacts with the same values count as one in sets and maps.
 */
package com.veldadex.mytown.cloud.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;

@Getter
public class Contact extends BaseObservable implements Serializable {
    @SerializedName("name") String name;
    @SerializedName("phone") String phone;

    public Contact(String name, String phone){
        this.name = name;
        this.phone = phone;
    }

    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }

        // instanceof lets a subclass instance equal a Contact with the same values; null fails
        // here.
        if(!(obj instanceof Contact)){
            return false;
        }

        Contact tgt = (Contact)obj;
        return Objects.equals(name, tgt.name) && Objects.equals(phone, tgt.phone);
    }

    @Override
    public int hashCode(){
        return Objects.hash(name, phone);
    }
}
