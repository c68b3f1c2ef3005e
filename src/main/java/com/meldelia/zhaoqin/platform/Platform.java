/*
 * Contract each channel implements: SDK setup, login, the pay screen with up to three optional
 * details (server, role id, role name), the channel center and teardown.
 */
package com.meldelia.zhaoqin.platform;

import android.content.Context;

/**
 * What the game asks of a channel's SDK.
 */
public interface Platform {
	int getPlatformType();

	void initSDK(Context context);

	void showLoginScene();

	void showPayScene();

	void showPayScene(String gameServerId);

	void showPayScene(String gameServerId, String roleId);

	void showPayScene(String gameServerId, String roleId, String roleName);

	void enterChannelCenter();

	void destroy();
}
