/*
 * Turns a raw packet into a ParkingData record holding a timestamp, a text built from the signed
 * byte 17, and the bytes from index 18 onward as text.
 */
package com.dorlelia.mytown.auth;

import com.veldadex.mytown.cloud.model.ParkingData;

import app.ble.scan.StringTable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PacketParser {
    public ParkingData parse(byte[] packet) {
        // Byte 17 is a signed value; the text payload starts at byte 18
        String rssi = packet[17] < 0
                ? StringTable.resolveName(1419465147038135828L) + Math.abs(packet[17])
                : (packet[17] == 0
                ? StringTable.resolveName(1419465138448201236L)
                : (int) packet[17] + StringTable.resolveName(1419465125563299348L));

        // Bytes become chars one by one with sign extension. A packet of exactly 18 bytes gives an
        // empty string.
        StringBuilder dataStr = new StringBuilder();
        int i = 18;
        while (i < packet.length) {
            dataStr.append((char) packet[i]);
            i++;
        }

        String parseDate = DateTime.now(DateTimeZone.forID(StringTable.resolveName(1419465116973364756L))).toString(StringTable.resolveName(1419465069728724500L));
        return new ParkingData(parseDate, rssi, dataStr.toString());
    }
}
