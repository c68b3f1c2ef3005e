/*
 * Runs off the main thread: POSTs the account as a form, reads a one-line JSON reply and returns
 * the result to the handler in one Message. The Message is built before any network work, so every
 * outcome, failures included, reaches the handler exactly once.
 */
package com.elmefen;

import android.os.Handler;
import android.os.Message;

import com.elmefen.entity.LoginInfo;
import com.elmefen.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Sends the account to the sign-in server (yeah_url + the url param) and posts the reply, with the
 * LoginInfo, to the screen's handler: what is the server's code (1 logged in), the data its fields.
 */
public class LoginThread extends Thread {
    private static final String TAG = "LoginThread";

    private final Handler handler;
    private final LoginInfo loginInfo;
    private final String urlParam;

    public LoginThread(LoginActivity activity, LoginInfo loginInfo) {
        this(activity.handler, loginInfo, "yeah_login_urlparam");
    }

    LoginThread(Handler handler, LoginInfo loginInfo, String urlParam) {
        this.handler = handler;
        this.loginInfo = loginInfo;
        this.urlParam = urlParam;
    }

    @Override
    public void run() {
        // Starting with what 0 and the LoginInfo as obj means any failure below still sends a
        // message the handler treats as a refusal, while a success lets it save the account from
        // obj.
        Message msg = handler.obtainMessage(0, loginInfo);
        try {
            SdkResources res = SdkResources.getInstance();
            URL url = new URL(res.getString("yeah_url") + res.getString(urlParam));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Enabling output makes HttpURLConnection send a POST carrying the body written below.
            conn.setDoOutput(true);
            // Form-encoded body; for example userName "ab c" goes out as userName=ab+c, and a null
            // field as an empty value.
            String body = "userName=" + encode(loginInfo.getUserName())
                + "&password=" + encode(loginInfo.getPassword())
                + "&fromId=" + encode(loginInfo.getFromId())
                + "&deviceId=" + encode(loginInfo.getDeviceId())
                + "&newUser=" + encode(loginInfo.getNewUser());
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            // Only the first line is read, so the server's whole JSON reply must arrive on one
            // line.
            JSONObject reply = new JSONObject(in.readLine());
            in.close();
            msg.what = reply.getInt("code");
            // Every top-level field is copied into the message data under its own key; this is
            // where the handler finds uid, timestamp, sign and msg.
            for (Iterator<String> keys = reply.keys(); keys.hasNext(); ) {
                String key = keys.next();
                msg.getData().putString(key, reply.getString(key));
            }
        } catch (IOException | JSONException e) {
            LogUtil.debug(TAG, "login failed: " + e);
            // Same key the server uses for its refusal text, so the handler shows either with one
            // lookup.
            msg.getData().putString("msg", "网络连接失败，请稍后再试");
        }
        msg.sendToTarget();
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
