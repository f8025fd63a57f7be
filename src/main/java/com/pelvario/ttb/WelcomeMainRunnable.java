/*
 * Opens MainActivity with isFromWelcome set to true and finishes WelcomeActivity, leaving the
 * first_open setting untouched.
 */
package com.pelvario.ttb;

import android.content.Intent;

import com.pelvario.ttb.main.MainActivity;

class WelcomeMainRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeMainRunnable(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("isFromWelcome", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
