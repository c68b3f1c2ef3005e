/*
 * Mutable holder filled by setters, sent field by field in LoginThread's form body, and stored or
 * rebuilt by UserPreferences; every field is null until set.
 */
package com.elmefen.entity;

/**
 * An account as the SDK sends it to the sign-in server and saves it.
 */
public class LoginInfo {
    private String userName;
    private String password;
    private String fromId;
    private String deviceId;
    /**
     * Kept as a string and sent as the form's newUser value unchanged; when null it goes out
     * empty.
     */
    private String newUser;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getNewUser() {
        return newUser;
    }

    public void setNewUser(String newUser) {
        this.newUser = newUser;
    }
}
