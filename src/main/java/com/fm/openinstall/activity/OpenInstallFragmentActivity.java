/*
 * Same flow as the AppCompat variant, built on FragmentActivity with a FragmentIntentHandler.
 * onCreate stores the launch intent, onNewIntent swaps in the newer one, and each onStart passes
 * the current intent and handler to IntentHelper.handleIntent. Launched intents get an
 * "openinstall_intent" extra set to true, which onStop removes from getIntent().
 */
package com.fm.openinstall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fm.openinstall.IntentHelper;
import com.fm.openinstall.listener.IntentHandler;
import com.fm.openinstall.model.AppData;

public abstract class OpenInstallFragmentActivity extends FragmentActivity {
    Intent intent;
    IntentHandler handler;

    protected abstract void onAppData(AppData appData);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new FragmentIntentHandler(this);
        intent = getIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        intent = null;
        // Clearing both fields means a late onStart after destroy would pass nulls.
        handler = null;
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        intent = newIntent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentHelper.handleIntent(intent, handler);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getIntent().removeExtra("openinstall_intent");
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Plain startActivity calls also arrive here through the framework, with request code -1.
        intent.putExtra("openinstall_intent", true);
        super.startActivityForResult(intent, requestCode, options);
    }
}
