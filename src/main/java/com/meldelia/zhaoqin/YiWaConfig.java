/*
 * Holds the game's SDK id as a constant, read only through getGame_ID.
 */
package com.meldelia.zhaoqin;

/**
 * The game's settings for the account and billing SDK.
 */
public class YiWaConfig {
	/** this game's id with the SDK; the sign-in server receives it as fromId */
	private static final String game_ID = "10033";

	public static String getGame_ID() {
		return game_ID;
	}
}
