// Stand-in for the Kakao SDK's KakaoException: the Kakao SDK is not served by Maven Central.
// Unchecked, so the callers' try/catch around PlusFriendService.chat compiles either way.
package com.kakao.util.exception;

/** Failure of a Kakao messaging call. */
public class KakaoException extends RuntimeException {

    public KakaoException(String message) {
        super(message);
    }
}
