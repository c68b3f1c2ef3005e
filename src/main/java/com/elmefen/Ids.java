/*
 * Static view ids that read 0 until looked up by name; click listeners compare the clicked view's
 * id against them.
 */
package com.elmefen;

/**
 * View ids of the SDK's screens, filled by SdkResources.init.
 */
public class Ids {
    public static int loginAccount;
    public static int loginPassword;
    public static int loginQuick;
    public static int loginRegister;
    public static int loginGuest;

    public static int changeUserClose;
    public static int changeUserBack;
    public static int currentUserName;
    /**
     * Rows userItem1 to userItem5 are the tap targets, and userName1 to userName5 are the name
     * texts inside them, paired by number.
     */
    public static int userItem1;
    public static int userItem2;
    public static int userItem3;
    public static int userItem4;
    public static int userItem5;
    public static int userName1;
    public static int userName2;
    public static int userName3;
    public static int userName4;
    public static int userName5;
}
