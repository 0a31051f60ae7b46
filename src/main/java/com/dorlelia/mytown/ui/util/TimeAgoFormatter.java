/*
 * Turns an epoch-millisecond time into a relative label in Korean, in whole seconds, minutes or
 * hours, using integer division.
 */
package com.dorlelia.mytown.ui.util;

public class TimeAgoFormatter {
    public static String formatTimeAgo(long epoch){
        long timeAgo = (System.currentTimeMillis() - epoch)/1000;
        String show = "";
        if(timeAgo < 60){
            show = timeAgo +"초 전";
        }else if(timeAgo/60 < 60){
            timeAgo = timeAgo/60;
            show = timeAgo +"분 전";
        }else if(timeAgo/60/60 < 24){
            timeAgo = timeAgo/60/60;
            show = timeAgo +"시간 전";
        }
        return show;
    }
}
