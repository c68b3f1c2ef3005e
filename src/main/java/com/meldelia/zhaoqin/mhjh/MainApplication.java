/*
 * Application subclass with no members of its own, so it behaves exactly like the base Android
 * Application.
 */
package com.meldelia.zhaoqin.mhjh;

import android.app.Application;

public class MainApplication extends Application{
	
}
