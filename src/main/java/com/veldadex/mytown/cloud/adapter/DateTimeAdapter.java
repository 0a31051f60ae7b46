/*
 * Converts Joda DateTime values to and from JSON strings for fields that carry this adapter.
 * Reading picks one of two UTC patterns by whether the raw text holds a dash. Writing shifts the
 * value to UTC and emits DateTime's default ISO string.
 */
package com.veldadex.mytown.cloud.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeAdapter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        DateTimeFormatter formatter;
        // json.toString() is the raw JSON text, quotes included, and only the dash test uses it.
        // Dashed values get the ISO-like pattern and the rest get the digits-only one. The
        // trailing Z is a literal, so the zone comes only from withZoneUTC.
        if (json.toString().contains("-"))
            formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZoneUTC();
        else
            formatter = DateTimeFormat.forPattern("yyyyMMddHHmmss.SSS'Z'").withZoneUTC();

        return DateTime.parse(context.deserialize(json, String.class), formatter);
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src.withZone(DateTimeZone.UTC).toString());
    }
}
