/*
 * Keeps a static reference to itself for code that has no activity at hand; deallocInstance
 * finishes it.
 */
package com.meldelia.zhaoqin;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that hosts the game; the platform code reaches it through getGameActivity().
 */
public class GameActivity extends Activity {
	private static GameActivity gameActivity;

	public static GameActivity getGameActivity() {
		return gameActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set on each create, so it is null before the first onCreate and afterwards names the
		// newest instance.
		gameActivity = this;
	}

	/**
	 * Ends the game.
	 */
	public void deallocInstance() {
		finish();
	}
}
