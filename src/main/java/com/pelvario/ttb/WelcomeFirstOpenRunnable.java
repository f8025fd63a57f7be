/*
 * Finishes the first launch: it stores first_open as false, starts MainActivity with isFromWelcome
 * set to true, then closes the welcome activity.
 */
package com.pelvario.ttb;

import android.content.Intent;

import com.pelvario.ttb.main.MainActivity;
import com.pelvario.utillibrary.utils.AppConfigManager;

class WelcomeFirstOpenRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeFirstOpenRunnable(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void run() {
        AppConfigManager.getInstance().put("first_open", false);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("isFromWelcome", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
