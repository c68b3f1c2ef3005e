/*
 * Immutable triple that LoginHandler builds from the uid, timestamp and sign strings of the server
 * reply and passes to the game's callback; a field is null when the reply lacked it.
 */
package com.elmefen.entity;

/**
 * What the sign-in server answers for a logged-in account, handed to the game.
 */
public class UserInfo {
    private final String uid;
    private final String timestamp;
    private final String sign;

    public UserInfo(String uid, String timestamp, String sign) {
        this.uid = uid;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getUid() {
        return uid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
