/*
 * Fills a TextView from a household: its parking details when it is expired and has them,
 * otherwise its key aliases as a comma-separated list.
 */
package com.dorlelia.mytown.ui.util;

import android.widget.TextView;

import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;
import com.veldadex.mytown.cloud.model.ParkingData;

public class TextBinder {
    public static void bindText(TextView temp, Household data){
        // A null household leaves the view's current text as it was.
        if(data == null)return;
        if(data.isExpired() && data.getParkingData() != null){
            ParkingData parking = data.getParkingData();
            String text = parking.getLow()+" "+parking.getPlace()+"\n"+
                    parking.getDate();
            temp.setText(text);
            return;
        }
        String key = "";
        for(Key2 temp2 : data.getKeys()){
            key += temp2.getAlias()+", ";
        }
        // Each alias gets ", " after it, so cutting at the last comma drops that trailer: aliases
        // A and B give "A, B, " and then "A, B"; with no keys the text stays empty.
        int lastIndexofComma = key.lastIndexOf(",");
        temp.setText(lastIndexofComma < 0 ? key : key.substring(0,lastIndexofComma));
    }
}
