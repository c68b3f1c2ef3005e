/*
 * Shows a switch-account screen: the current account name on top and up to five saved accounts as
 * tappable rows, read from shared preferences when the activity is created. onCreate fills each
 * row's name view and the matching passwordN field, then hides the rows that have no saved
 * account. Close, back and row taps all go to one ChangeUserClickListener built with this
 * activity. loginUser packages a chosen account into a LoginInfo, shows a progress dialog and
 * hands the work to a ChangeUserLoginThread. The dialog and the handler are package-visible fields
 * on the activity, which is the one object every helper receives.
 */
package com.elmefen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmefen.entity.LoginInfo;
import com.elmefen.util.ActivityCollector;
import com.elmefen.util.CommonUtil;
import com.elmefen.util.DialogUtil;
import com.elmefen.util.LogUtil;
import com.elmefen.util.UserPreferences;

public class ChangeUserActivity extends Activity {
    private static final String TAG = "ChangeUserActivity";
    private static int requestCode = 2001;

    private ImageView closeIcon;
    private RelativeLayout userLayout1;
    private RelativeLayout userLayout2;
    private RelativeLayout userLayout3;
    private RelativeLayout userLayout4;
    private RelativeLayout userLayout5;
    private ImageView backIcon;

    private TextView userName0View;
    TextView userName1View;
    TextView userName2View;
    TextView userName3View;
    TextView userName4View;
    TextView userName5View;

    private String savedAccount;

    /**
     * Holds the password for the saved account shown in row N, set in onCreate from the same
     * UserPreferences index N as userNameNView; rows that stay hidden leave theirs null.
     */
    String password1;
    String password2;
    String password3;
    String password4;
    String password5;

    ProgressDialog progressDialog;

    /**
     * One listener instance serves all seven clickable views; OnClickListener receives the tapped
     * View, so a single object can tell the rows apart.
     */
    private View.OnClickListener clickListener = new ChangeUserClickListener(this);

    Handler handler = new ChangeUserHandler(this);

    /**
     * Takes the saved current user's fromId and the device id from CommonUtil so the request
     * carries them with the chosen credentials; username and password are passed on as given, with
     * no length or character checks here.
     */
    void loginUser(String username, String password) {
        LoginInfo loginInfo = new LoginInfo();
        String initFromid = UserPreferences.getCurrentUser(getApplicationContext()).getFromId();
        LogUtil.debug(TAG, "initFromid = " + initFromid);
        String deviceId = CommonUtil.getDeviceId(getApplicationContext());
        loginInfo.setUserName(username);
        loginInfo.setPassword(password);
        loginInfo.setFromId(initFromid);
        loginInfo.setDeviceId(deviceId);

        // The dialog is shown on the calling thread before the worker starts, and it is kept in a
        // field so it outlives this method.
        progressDialog = DialogUtil.createProgressDialog(this);
        progressDialog.show();

        // The login runs on its own thread so the click returns at once; the thread receives this
        // activity and the filled LoginInfo.
        Thread loginThread = new ChangeUserLoginThread(this, loginInfo);
        loginThread.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollector.getInstance().addActivity(this);
        // SdkResources is set up only when no instance exists, and before setContentView and the
        // Layouts and Ids lookups that follow.
        if (SdkResources.getInstance() == null) {
            SdkResources.init(this);
        }
        setContentView(Layouts.changeUser);

        closeIcon = findViewById(Ids.changeUserClose);
        backIcon = findViewById(Ids.changeUserBack);
        userLayout1 = findViewById(Ids.userItem1);
        userLayout2 = findViewById(Ids.userItem2);
        userLayout3 = findViewById(Ids.userItem3);
        userLayout4 = findViewById(Ids.userItem4);
        userLayout5 = findViewById(Ids.userItem5);
        userName0View = findViewById(Ids.currentUserName);
        userName1View = findViewById(Ids.userName1);
        userName2View = findViewById(Ids.userName2);
        userName3View = findViewById(Ids.userName3);
        userName4View = findViewById(Ids.userName4);
        userName5View = findViewById(Ids.userName5);

        closeIcon.setOnClickListener(this.clickListener);
        backIcon.setOnClickListener(this.clickListener);
        userLayout1.setOnClickListener(this.clickListener);
        userLayout2.setOnClickListener(this.clickListener);
        userLayout3.setOnClickListener(this.clickListener);
        userLayout4.setOnClickListener(this.clickListener);
        userLayout5.setOnClickListener(this.clickListener);

        // Starts with the current user's name; the "1" branch below overwrites it with the name
        // stored at index 0.
        userName0View.setText(UserPreferences.getCurrentUser(getApplicationContext()).getUserName());

        Context ctx = getApplicationContext();
        UserPreferences.getUser(ctx, 0);
        // number of distinct saved accounts
        String noRepeatCount = ctx.getSharedPreferences("yeah_nearestUser", Context.MODE_PRIVATE).getString("noRepeatCount", "-1");

        System.out.println("count = " + noRepeatCount);
        // The count is stored as a string, and "-1" is the default when the key is absent, so "-1"
        // means nothing is saved and every row is hidden.
        if ("-1".equals(noRepeatCount)) {
            userLayout1.setVisibility(View.INVISIBLE);
            userLayout2.setVisibility(View.INVISIBLE);
            userLayout3.setVisibility(View.INVISIBLE);
            userLayout4.setVisibility(View.INVISIBLE);
            userLayout5.setVisibility(View.INVISIBLE);
        } else if ("1".equals(noRepeatCount)) {
            // With a single saved account, index 0 goes to the top name view and all five rows
            // stay hidden; no branch ever gives index 0 a row, since rows read indexes 1 to 5.
            userName0View.setText(UserPreferences.getUser(getApplicationContext(), 0).getUserName());
            UserPreferences.getUser(getApplicationContext(), 0).getPassword();
            userLayout1.setVisibility(View.INVISIBLE);
            userLayout2.setVisibility(View.INVISIBLE);
            userLayout3.setVisibility(View.INVISIBLE);
            userLayout4.setVisibility(View.INVISIBLE);
            userLayout5.setVisibility(View.INVISIBLE);
        } else if ("2".equals(noRepeatCount)) {
            // Each count N fills rows 1 to N-1 from indexes 1 to N-1 and hides the rest; for
            // example "3" fills rows 1 and 2 and hides rows 3, 4 and 5.
            userName1View.setText(UserPreferences.getUser(getApplicationContext(), 1).getUserName());
            password1 = UserPreferences.getUser(getApplicationContext(), 1).getPassword();
            userLayout2.setVisibility(View.INVISIBLE);
            userLayout3.setVisibility(View.INVISIBLE);
            userLayout4.setVisibility(View.INVISIBLE);
            userLayout5.setVisibility(View.INVISIBLE);
        } else if ("3".equals(noRepeatCount)) {
            userName1View.setText(UserPreferences.getUser(getApplicationContext(), 1).getUserName());
            userName2View.setText(UserPreferences.getUser(getApplicationContext(), 2).getUserName());
            password1 = UserPreferences.getUser(getApplicationContext(), 1).getPassword();
            password2 = UserPreferences.getUser(getApplicationContext(), 2).getPassword();
            userLayout3.setVisibility(View.INVISIBLE);
            userLayout4.setVisibility(View.INVISIBLE);
            userLayout5.setVisibility(View.INVISIBLE);
        } else if ("4".equals(noRepeatCount)) {
            userName1View.setText(UserPreferences.getUser(getApplicationContext(), 1).getUserName());
            userName2View.setText(UserPreferences.getUser(getApplicationContext(), 2).getUserName());
            userName3View.setText(UserPreferences.getUser(getApplicationContext(), 3).getUserName());
            password1 = UserPreferences.getUser(getApplicationContext(), 1).getPassword();
            password2 = UserPreferences.getUser(getApplicationContext(), 2).getPassword();
            password3 = UserPreferences.getUser(getApplicationContext(), 3).getPassword();
            userLayout4.setVisibility(View.INVISIBLE);
            userLayout5.setVisibility(View.INVISIBLE);
        } else if ("5".equals(noRepeatCount)) {
            userName1View.setText(UserPreferences.getUser(getApplicationContext(), 1).getUserName());
            userName2View.setText(UserPreferences.getUser(getApplicationContext(), 2).getUserName());
            userName3View.setText(UserPreferences.getUser(getApplicationContext(), 3).getUserName());
            userName4View.setText(UserPreferences.getUser(getApplicationContext(), 4).getUserName());
            password1 = UserPreferences.getUser(getApplicationContext(), 1).getPassword();
            password2 = UserPreferences.getUser(getApplicationContext(), 2).getPassword();
            password3 = UserPreferences.getUser(getApplicationContext(), 3).getPassword();
            password4 = UserPreferences.getUser(getApplicationContext(), 4).getPassword();
            userLayout5.setVisibility(View.INVISIBLE);
        } else if (Integer.valueOf(noRepeatCount) > 5) {
            userName1View.setText(UserPreferences.getUser(getApplicationContext(), 1).getUserName());
            userName2View.setText(UserPreferences.getUser(getApplicationContext(), 2).getUserName());
            userName3View.setText(UserPreferences.getUser(getApplicationContext(), 3).getUserName());
            userName4View.setText(UserPreferences.getUser(getApplicationContext(), 4).getUserName());
            userName5View.setText(UserPreferences.getUser(getApplicationContext(), 5).getUserName());
            password1 = UserPreferences.getUser(getApplicationContext(), 1).getPassword();
            password2 = UserPreferences.getUser(getApplicationContext(), 2).getPassword();
            password3 = UserPreferences.getUser(getApplicationContext(), 3).getPassword();
            password4 = UserPreferences.getUser(getApplicationContext(), 4).getPassword();
            password5 = UserPreferences.getUser(getApplicationContext(), 5).getPassword();
        }
    }


}
