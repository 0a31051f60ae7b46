/*
 * Tests whether an initial-consonant pattern occurs in a string. Each pattern character matches
 * either the same character or, if it is an initial consonant, any Hangul syllable that begins
 * with it. containsChosung slides the pattern over the text and checks each position with the
 * three helpers.
 */
package com.dorlelia.mytown.ui.key.contact;

public class ChosungMatcher {
    private static final char[] CHOSUNG_TABLE = {
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ',
            'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ',
            'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ',
            'ㅎ'
    };

    private static char toChosung(char ch) {
        // Syllables start at U+AC00 in runs of 21 × 28 = 588 per initial consonant, so '나'
        // (U+B098) gives 1176 / 588 = 2, which is ㄴ.
        int index = (ch - 0xAC00) / (21 * 28);
        if (index < 0) return ch;
        return CHOSUNG_TABLE[index];
    }

    private static boolean isChosung(char ch) {
        for (char c : CHOSUNG_TABLE) {
            if (c == ch) return true;
        }
        return false;
    }

    public static boolean containsChosung(String text, String chosung) {
        int maxCount = text.length() - chosung.length();
        int patternLen = chosung.length();

        if (maxCount < 0) return false;

        for (int i = 0; i <= maxCount; i++) {
            int firstPartItemCount = 0;

            for (int j = 0; j < patternLen; j++) {
                char pch = chosung.charAt(j);

                // Example: with text "홍길동" and pattern "ㄱㄷ", at i = 1 '길' has initial ㄱ and '동'
                // has initial ㄷ, so the result is true. An empty pattern matches at i = 0.
                if (isChosung(pch) == true &&
                        (isHangul(text.charAt(i + j)) == true) &&
                        toChosung(text.charAt(i + j)) == pch) {
                } else if (text.charAt(i + j) != pch) {
                    break;
                }

                firstPartItemCount++;
            }

            if (firstPartItemCount == patternLen) return true;
        }

        return false;
    }

    private static boolean isHangul(char ch) {
        return (0xAC00 <= ch && ch <= 0xD7A3);
    }
}
