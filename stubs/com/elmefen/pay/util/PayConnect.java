/*
 * Stand-in for the billing SDK, which is not rebuilt here: it shows the order it is handed and
 * answers unpaid. Nothing in it pays.
 */
package com.elmefen.pay.util;

import android.app.Activity;
import android.app.AlertDialog;

public class PayConnect {
    private static final PayConnect instance = new PayConnect();

    public static PayConnect getInstance() {
        return instance;
    }

    public void showPayWindow(Activity activity, String gameId, boolean landscape, String uid, String serverId,
                              String orderId, String roleId, String roleName, String tips, double amount) {
        new AlertDialog.Builder(activity)
            .setTitle("未支付")
            .setMessage("订单 " + orderId + "\n服务器 " + serverId + "\n账号 " + uid + "\n" + tips + "\n金额 " + amount)
            .setPositiveButton("确定", null)
            .show();
    }
}
