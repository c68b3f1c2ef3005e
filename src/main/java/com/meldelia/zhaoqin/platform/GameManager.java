/*
 * Static holder for the active Platform; getPlatform returns null until setPlatform has been
 * called.
 */
package com.meldelia.zhaoqin.platform;

/**
 * Holds the platform of the running game, for the engine to reach.
 */
public class GameManager {
	private static Platform platform;

	public static void setPlatform(Platform platform) {
		GameManager.platform = platform;
	}

	public static Platform getPlatform() {
		return platform;
	}
}
