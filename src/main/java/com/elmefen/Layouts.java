/*
 * Static layout ids that read 0 until SdkResources.init has run.
 */
package com.elmefen;

/**
 * Layout ids of the SDK's screens, filled by SdkResources.init.
 */
public class Layouts {
    public static int login;
    public static int changeUser;
}
