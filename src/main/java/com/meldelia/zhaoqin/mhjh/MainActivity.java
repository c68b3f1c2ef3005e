/*
 * Game activity that hands its own YiWaPlatform instance to GameManager.setPlatform after the base
 * creation runs, and destroys that same instance after the base teardown runs.
 */
package com.meldelia.zhaoqin.mhjh;

import android.os.Bundle;

import com.meldelia.zhaoqin.GameActivity;
import com.meldelia.zhaoqin.mhjh.platform.YiWaPlatform;
import com.meldelia.zhaoqin.platform.GameManager;
import com.meldelia.zhaoqin.platform.Platform;

public class MainActivity extends GameActivity {
	/**
	 * Created with the activity, so each activity instance owns a separate platform object.
	 */
	private Platform platform = new YiWaPlatform();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameManager.setPlatform(platform);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		platform.destroy();
	}
}
