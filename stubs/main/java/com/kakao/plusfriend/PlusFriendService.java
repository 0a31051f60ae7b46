// Plain stand-in for the Kakao SDK's PlusFriendService, a messaging (chat) service: the Kakao SDK
// is not served by Maven Central, and a messaging service is not rebuilt. The chat service and
// its app are not on this machine, so chat fails as the SDK does when it cannot open a chat.
package com.kakao.plusfriend;

import android.content.Context;

import com.kakao.util.exception.KakaoException;

/** Opens a chat with a messaging channel; here no messaging service is available. */
public final class PlusFriendService {

    private static final PlusFriendService INSTANCE = new PlusFriendService();

    private PlusFriendService() {
    }

    public static PlusFriendService getInstance() {
        return INSTANCE;
    }

    /** Always throws KakaoException: no messaging service is installed to open the chat in. */
    public void chat(Context context, String plusFriendId) throws KakaoException {
        throw new KakaoException("Kakao messaging service is not available: cannot open chat "
                + plusFriendId);
    }
}
