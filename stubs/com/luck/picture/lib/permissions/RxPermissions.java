// Stand-in for PictureSelector 2.2 RxPermissions (com.luck.picture.lib.permissions): asks for runtime permissions through a headless fragment and emits whether all were granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
	private final Activity activity;

	public RxPermissions(Activity activity) {
		this.activity = activity;
	}

	public Observable<Boolean> request(final String... permissions) {
		return Observable.create(emitter -> {
			boolean granted = true;
			for (String p : permissions) {
				granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
			}
			// When a permission is missing and the activity is not a FragmentActivity, this emits
			// false without asking, whereas the library asks through a fragment of any Activity.
			if (granted || !(activity instanceof FragmentActivity)) {
				emitter.onNext(granted);
				emitter.onComplete();
				return;
			}
			RequestFragment fragment = new RequestFragment();
			fragment.permissions = permissions;
			fragment.emitter = emitter;
			((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
		});
	}

	public static class RequestFragment extends Fragment {
		String[] permissions;
		ObservableEmitter<Boolean> emitter;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (permissions != null) requestPermissions(permissions, 42);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
			boolean granted = results.length > 0;
			for (int r : results) granted &= r == PackageManager.PERMISSION_GRANTED;
			if (emitter != null) {
				emitter.onNext(granted);
				emitter.onComplete();
			}
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
