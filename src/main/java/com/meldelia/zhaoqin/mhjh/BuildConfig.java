package com.meldelia.zhaoqin.mhjh;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
