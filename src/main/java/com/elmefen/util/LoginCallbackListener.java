/*
 * Implemented by the game and stored by AppConnect; LoginHandler calls callback, and
 * AppConnect.exit calls onExit.
 */
package com.elmefen.util;

import com.elmefen.entity.UserInfo;

/**
 * The game's side of the SDK: told of a login (code 101 with the account's UserInfo) and of leaving.
 */
public interface LoginCallbackListener {
    void callback(int code, UserInfo userInfo);

    void onExit();
}
