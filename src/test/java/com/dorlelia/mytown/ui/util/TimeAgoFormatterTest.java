/*
 * Checks that TimeAgoFormatter.formatTimeAgo names an age under a day by its largest whole unit,
 * in Korean, and gives an empty string from one day on.
 */
package com.dorlelia.mytown.ui.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeAgoFormatterTest {

    private static String ago(long seconds) {
        // Each case is a past instant that many seconds before the current clock.
        return TimeAgoFormatter.formatTimeAgo(System.currentTimeMillis() - seconds * 1000);
    }

    @Test
    public void picksTheLargestUnitBelowADay() {
        assertEquals("30초 전", ago(30));
        // 90 seconds is one whole minute, with the rest dropped.
        assertEquals("1분 전", ago(90));
        assertEquals("2시간 전", ago(7200));
        assertEquals("", ago(24 * 3600));
    }
}
