/*
 * Runs the account login screen, pre-filling the account and password fields from the saved
 * current user or, when none is saved, with a generated account and a six-digit password. Login
 * taps go through attemptLogin, which counts taps and validates both fields, then shows a progress
 * dialog and starts a LoginThread. loginAsNewUser starts a RegisterThread instead. Taps reach
 * these methods through one LoginClickListener built with this activity. The back key raises an
 * exit confirmation rather than closing the screen, and onResume resets the tap counter and
 * reloads saved credentials.
 */
package com.elmefen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elmefen.entity.LoginInfo;
import com.elmefen.util.ActivityCollector;
import com.elmefen.util.CommonUtil;
import com.elmefen.util.DialogUtil;
import com.elmefen.util.LogUtil;
import com.elmefen.util.UserPreferences;

import java.security.SecureRandom;
import java.util.Random;

public class LoginActivity
        extends Activity {

    private static final String TAG = "LoginActivity";

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private ImageView registerButton;
    private ImageView guestButton;
    private ImageView quickLoginButton;
    EditText accountInput;
    EditText passwordInput;

    ProgressDialog progressDialog;

    // login taps since the activity was last resumed
    static int loginAttempts = 0;

    private View.OnClickListener clickListener = new LoginClickListener(this);
    Handler handler = new LoginHandler(this);

    /**
     * Produces a one-character string because the loop body runs once. A letter or a digit is
     * chosen with even odds. A letter is 97 plus 0 to 25, which gives 'a' to 'z', and a digit is 0
     * to 9.
     */
    private static String randomAlphanumeric(int count) {

        Random rand = new Random();

        String result = "";

        for (int i = 0; i <= 0; i++) {

            String temp = "";

            if (rand.nextInt(2) % 2 == 0) {
                temp = "char";
            } else {
                temp = "num";
            }

            if ("char".equalsIgnoreCase(temp)) {
                result += (char) (rand.nextInt(26) + 97);
            } else if ("num".equalsIgnoreCase(temp)) {
                result += String.valueOf(rand.nextInt(10));
            }
        }
        return result;
    }

    /**
     * Builds a six-digit string from SecureRandom. Digits are appended as text, so leading zeros
     * are kept, as in "042917". Six characters exactly meets the minimum that attemptLogin checks.
     */
    static String generateDigits() {

        int count = 6;
        String account = "";

        for (int i = 0; i < count; i++) {
            account += SECURE_RANDOM.nextInt(10);
        }

        return account;
    }

    /**
     * Yields "k", then eight digits from Math.random, then one lowercase letter or digit. That
     * makes ten characters, such as "k12345678a", which passes attemptLogin's 6-to-20 length and
     * alphanumeric checks.
     */
    String generateAccount() {
        int count = 8;
        String account = "k";

        for (int i = 0; i < count; i++) {
            account += (int) (Math.random() * 10);
        }

        account += randomAlphanumeric(1);

        LogUtil.debug(TAG, "account = " + account);

        return account;
    }

    /**
     * Builds the same dialog as onBackPressed; the confirm and cancel actions live in
     * ExitConfirmListener and ExitCancelListener, each given this activity.
     */
    private void showExitConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage("确认退出吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new ExitConfirmListener(this));
        builder.setNegativeButton("取消", new ExitCancelListener(this));
        builder.create().show();
    }

    void attemptLogin() {
        // The counter rises before any check, so a tap that fails validation still counts. The
        // fourth tap since the last onResume, and every tap after it, shows the alert and returns
        // without reading the fields. The counter is static, so every LoginActivity instance
        // shares it.
        loginAttempts++;
        if (loginAttempts > 3) {
            new DialogUtil().showAlert(LoginActivity.this, -1,
                "提示", "点击已超过3次,请进入回密码框里，联系客服！",
                "确定",
                null);
            return;
        }


        String username = accountInput.getText().toString();
        String password = passwordInput.getText().toString();

        // The checks run in order and only the first failure is shown: empty account, empty
        // password, account length 6 to 20, password length 6 to 20, then letters and digits only
        // for each field. For example "abc" with any password stops at the account-too-short
        // toast.
        if ("".equals(username)) {
            Toast toast = Toast.makeText(getApplicationContext(),
                "账号不能为空！", Toast.LENGTH_SHORT);
            toast.show();
        } else if ("".equals(password)) {
            Toast toast = Toast.makeText(getApplicationContext(),
                "密码不能为空！", Toast.LENGTH_SHORT);
            toast.show();
        } else if (username.length() < 6) {
            Toast toast = Toast.makeText(getApplicationContext(),
                "账号不能小于6位", Toast.LENGTH_SHORT);
            toast.show();
        } else if (username.length() > 20) {
            Toast toast = Toast.makeText(getApplicationContext(),
                "账号不能大于20位", Toast.LENGTH_SHORT);
            toast.show();
        } else if (password.length() < 6) {
            Toast toast = Toast.makeText(getApplicationContext(),
                "密码不能小于6位", Toast.LENGTH_SHORT);
            toast.show();
        } else if (password.length() > 20) {
            Toast toast = Toast.makeText(getApplicationContext(),
                "密码不能大于20位", Toast.LENGTH_SHORT);
            toast.show();
        } else if (!CommonUtil.matches(username, "^[0-9a-zA-Z]+$")) {
            Toast toast = Toast.makeText(getApplicationContext(),
                "账号需要是字母或者数字", Toast.LENGTH_SHORT);
            toast.show();
        } else if (!CommonUtil.matches(password, "^[0-9a-zA-Z]+$")) {
            Toast toast = Toast.makeText(getApplicationContext(),
                "密码需要是字母或者数字", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // Once every check passes, the request carries the saved user's fromId and this
            // device's id along with the typed credentials. The progress dialog is shown before
            // the worker thread starts.
            LoginInfo loginInfo = new LoginInfo();
            String initFromid = UserPreferences.getCurrentUser(getApplicationContext()).getFromId();
            LogUtil.debug(TAG, "initFromid = " + initFromid);
            String deviceId = CommonUtil.getDeviceId(getApplicationContext());
            loginInfo.setUserName(username);
            loginInfo.setPassword(password);
            loginInfo.setFromId(initFromid);
            loginInfo.setDeviceId(deviceId);

            progressDialog = DialogUtil.createProgressDialog(this);
            progressDialog.show();


            Thread loginThread = new LoginThread(this, loginInfo);
            loginThread.start();


        }

    }

    /**
     * Unlike attemptLogin, this sends the field contents without validation, without counting a
     * tap and without a progress dialog. It marks the request with newUser "1" and runs it on a
     * RegisterThread.
     */
    void loginAsNewUser() {

        String username = accountInput.getText().toString();
        String password = passwordInput.getText().toString();

        LoginInfo loginInfo = new LoginInfo();
        String initFromid = UserPreferences.getCurrentUser(getApplicationContext()).getFromId();
        LogUtil.debug(TAG, "initFromid = " + initFromid);
        String deviceId = CommonUtil.getDeviceId(getApplicationContext());
        loginInfo.setUserName(username);
        loginInfo.setPassword(password);
        loginInfo.setFromId(initFromid);
        loginInfo.setDeviceId(deviceId);
        loginInfo.setNewUser("1");
        Thread registerThread = new RegisterThread(this, loginInfo);
        registerThread.start();

    }


    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage("确认退出吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new ExitConfirmListener(this));
        builder.setNegativeButton("取消", new ExitCancelListener(this));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        System.out.println("LoginActivity onCreate");

        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
        if (SdkResources.getInstance() == null) {
            SdkResources.init(this);
        }
        setContentView(Layouts.login);


        accountInput = findViewById(Ids.loginAccount);
        passwordInput = findViewById(Ids.loginPassword);
        registerButton = findViewById(Ids.loginRegister);
        guestButton = findViewById(Ids.loginGuest);
        quickLoginButton = findViewById(Ids.loginQuick);

        registerButton.setOnClickListener(clickListener);
        guestButton.setOnClickListener(clickListener);
        quickLoginButton.setOnClickListener(clickListener);


        LoginInfo loginInfo = UserPreferences.getCurrentUser(getApplicationContext());

        final String loginName = loginInfo.getUserName();
        final String loginPassword = loginInfo.getPassword();

        // Saved credentials are used only when both name and password are non-null, and the
        // password is then masked. Otherwise generated values are shown, and the field keeps the
        // input type set by the layout.
        if (loginName != null && loginPassword != null) {
            accountInput.setText(loginName);
            passwordInput.setText(loginPassword);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LogUtil.debug(TAG, "隐藏密码");
        } else {
            accountInput.setText(generateAccount());
            passwordInput.setText(generateDigits());
            LogUtil.debug(TAG, "显示密码 ");

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here gives three fresh taps each time the screen comes back to the foreground.
        loginAttempts = 0;
        LoginInfo loginInfo = UserPreferences.getCurrentUser(getApplicationContext());

        final String loginName = loginInfo.getUserName();
        final String loginPassword = loginInfo.getPassword();

        // Refreshes the fields when saved credentials exist. When none exist, the values already
        // in the fields, generated or typed, are left alone. The input type is not changed here.
        if (loginName != null && loginPassword != null) {
            accountInput.setText(loginName);
            passwordInput.setText(loginPassword);

        }
    }
}
