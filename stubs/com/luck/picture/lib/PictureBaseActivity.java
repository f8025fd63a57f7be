// Stand-in for PictureSelector 2.2 PictureBaseActivity (com.luck.picture.lib): the AppCompat base of the picker screens, holding the current options.
package com.luck.picture.lib;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.luck.picture.lib.config.PictureSelectionConfig;

public class PictureBaseActivity extends AppCompatActivity {
	protected PictureSelectionConfig config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		config = PictureSelectionConfig.getInstance();
		super.onCreate(savedInstanceState);
	}
}
