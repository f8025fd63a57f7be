/*
 * Handles launches through a URI scheme by starting the app's launcher intent with the incoming
 * intent's flags, and then closes itself on the first resume.
 */
package com.pelvario.ttb.linkme;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.pelvario.ttb.R;

//通过scheme打开时转到应用的启动入口
public class UriSchemeProcessActivity extends AppCompatActivity {
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
       // The theme is set before super.onCreate so that it applies to the window that is created.
       setTheme(R.style.AppTheme);
       super.onCreate(savedInstanceState);
       setContentView(R.layout.splash_activity);
       Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
       assert launch != null;
       // Copies the incoming intent's flags so that the launcher intent follows the same task
       // behaviour.
       launch.setFlags(getIntent().getFlags());
       startActivity(launch);

   }

    @Override
    protected void onResume() {
       super.onResume();
       // Finishing in onResume closes this screen right after it has handed off to the launcher.
       finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
       // Only stores the new intent; no second launch is started for it.
       setIntent(intent);
    }
}
