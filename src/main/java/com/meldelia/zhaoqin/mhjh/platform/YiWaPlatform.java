/*
 * Connects the game to the YiWa login and payment services through AppConnect and PayConnect. The
 * login view's callback records the uid, marks the SDK ready on code 101 and passes uid, timestamp
 * and sign to the Cocos2dx view. Payment and account management then use the stored uid and the
 * current GameActivity. isExisting lets onExit release the game activity at most once, and destroy
 * sets it so that a later onExit skips that release.
 */
package com.meldelia.zhaoqin.mhjh.platform;

import android.content.Context;

import com.meldelia.zhaoqin.GameActivity;
import com.meldelia.zhaoqin.YiWaConfig;
import com.meldelia.zhaoqin.mhjh.R;
import com.meldelia.zhaoqin.platform.AbstractPlatform;
import com.elmefen.entity.UserInfo;
import com.elmefen.pay.util.PayConnect;
import com.elmefen.util.AppConnect;
import com.elmefen.util.LoginCallbackListener;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class YiWaPlatform extends AbstractPlatform {
    private String uid;

    boolean isSdkInited = false;

    boolean isExisting = false;

    @Override
    public int getPlatformType() {
        return 33;
    }

    @Override
    public void initSDK(Context context) {
    }

    @Override
    public void showLoginScene() {
        final GameActivity activity = GameActivity.getGameActivity();
        AppConnect.getInstance().showLoginView(activity, YiWaConfig.getGame_ID(), true, new LoginCallbackListener() {
            @Override
            public void callback(int code, UserInfo userInfo) {
                // The uid is stored for every callback code before the check, so a callback with
                // any other code still replaces it.
                uid = userInfo.getUid();
                if (code == 101) {
                    isSdkInited = true;
                    Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().returnYiWaLogin(userInfo.getUid(), userInfo.getTimestamp(), userInfo.getSign());
                }
            }

            @Override
            public void onExit() {
                // The flag makes deallocInstance run once even if onExit fires repeatedly.
                if (!isExisting) {
                    isExisting = true;
                    activity.deallocInstance();
                }
            }
        });

    }

    @Override
    public void showPayScene() {

    }

    @Override
    public void showPayScene(String gameServerId) {
        final GameActivity activity = GameActivity.getGameActivity();

        // getUid returns null until a login callback has run; the order string is "bwzq_" followed
        // by the server id.
        PayConnect.getInstance().showPayWindow(activity, YiWaConfig.getGame_ID(), true, getUid(), gameServerId, "bwzq_" + gameServerId, "", "", activity.getString(R.string.charge_tips), 0.0);
    }

    @Override
    public void showPayScene(String gameServerId, String roleId) {

    }

    @Override
    public void showPayScene(String gameServerId, String roleId, String roleName) {

    }

    @Override
    public void enterChannelCenter() {
        final GameActivity activity = GameActivity.getGameActivity();
        if (null != activity && null != AppConnect.getInstance()) {
            AppConnect.getInstance().accountManager(activity);
        }
    }

    @Override
    public void destroy() {
        final GameActivity activity = GameActivity.getGameActivity();
        // exit is called only after a code 101 login. isExisting is set first so that an onExit
        // arriving afterwards skips deallocInstance.
        if (null != activity && null != AppConnect.getInstance() && isSdkInited) {
            isExisting = true;
            AppConnect.getInstance().exit(activity);
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
