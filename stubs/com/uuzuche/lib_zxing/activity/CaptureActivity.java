// Stand-in for the ZXing Android library's CaptureActivity (com.uuzuche.lib_zxing.activity): no camera on this host, so it scans nothing; it returns RESULT_CANCELED unless its Intent carries a result (CodeUtils.RESULT_STRING, optional RESULT_TYPE).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		if (in != null && in.hasExtra(CodeUtils.RESULT_STRING)) {
			Bundle result = new Bundle();
			result.putInt(CodeUtils.RESULT_TYPE, in.getIntExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS));
			result.putString(CodeUtils.RESULT_STRING, in.getStringExtra(CodeUtils.RESULT_STRING));
			setResult(RESULT_OK, new Intent().putExtras(result));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
