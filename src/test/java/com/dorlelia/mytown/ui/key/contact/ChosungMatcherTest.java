/*
 * Checks that ChosungMatcher.containsChosung finds a pattern of Hangul initial consonants, which
 * may mix in whole syllables, anywhere in a name, and rejects other initials, patterns longer than
 * the name, and letters of another case.
 */
package com.dorlelia.mytown.ui.key.contact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChosungMatcherTest {

    @Test
    public void initialsMatchSyllablesAnywhereInTheName() {
        assertTrue(ChosungMatcher.containsChosung("김동현", "ㄱㄷ"));
        assertTrue(ChosungMatcher.containsChosung("김동현", "ㄷㅎ"));
        assertTrue(ChosungMatcher.containsChosung("김동현", "동ㅎ"));
        // The test expects an empty pattern to match, even in a name with no Hangul at all.
        assertTrue(ChosungMatcher.containsChosung("Kim", ""));
    }

    @Test
    public void otherInitialsOrLongerPatternsFail() {
        assertFalse(ChosungMatcher.containsChosung("김동현", "ㄴㄷ"));
        assertFalse(ChosungMatcher.containsChosung("김", "ㄱㄷ"));
        // Latin letters are compared exactly as written, so a capital K does not match a lowercase
        // k.
        assertFalse(ChosungMatcher.containsChosung("kim", "K"));
    }
}
