/*
 * Stand-in for the Cocos2d-x engine's view, which is not rebuilt here: it only logs what the
 * platform hands the game.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Unlike Cocos2d-x's class, which is a GLSurfaceView, this one is no view.
 */
public class Cocos2dxGLSurfaceView {
    private static final String TAG = "Cocos2dxGLSurfaceView";

    private static final Cocos2dxGLSurfaceView instance = new Cocos2dxGLSurfaceView();

    public static Cocos2dxGLSurfaceView getCocos2dxGLSurfaceView() {
        return instance;
    }

    public void returnYiWaLogin(String uid, String timestamp, String sign) {
        Log.i(TAG, "returnYiWaLogin uid=" + uid + " timestamp=" + timestamp + " sign=" + sign);
    }
}
