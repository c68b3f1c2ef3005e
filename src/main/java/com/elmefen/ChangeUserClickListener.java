/*
 * Maps clicks on the account screen to actions by comparing view ids against Ids, which
 * SdkResources.init must have filled first. Row n reads the text of userNameNView and the
 * activity's passwordN, so the five branches must stay paired by number.
 */
package com.elmefen;

import android.view.View;

/**
 * A row logs in as the account it shows; close and back close the screen.
 */
public class ChangeUserClickListener implements View.OnClickListener {
    private final ChangeUserActivity activity;

    public ChangeUserClickListener(ChangeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Ids.userItem1) {
            activity.loginUser(activity.userName1View.getText().toString(), activity.password1);
        } else if (id == Ids.userItem2) {
            activity.loginUser(activity.userName2View.getText().toString(), activity.password2);
        } else if (id == Ids.userItem3) {
            activity.loginUser(activity.userName3View.getText().toString(), activity.password3);
        } else if (id == Ids.userItem4) {
            activity.loginUser(activity.userName4View.getText().toString(), activity.password4);
        } else if (id == Ids.userItem5) {
            activity.loginUser(activity.userName5View.getText().toString(), activity.password5);
        } else {
            // Any id not matched above lands here, so wiring a new view to this listener closes
            // the screen unless that view gets its own branch.
            activity.finish();
        }
    }
}
