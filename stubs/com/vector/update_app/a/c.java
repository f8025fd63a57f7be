// Stand-in for UpdateAppUtils (obfuscated com.vector.update_app.a.c, the update dialog listener): a(bean) hears the prompt being cancelled.
package com.vector.update_app.a;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

public interface c extends IUpdateDialogFragmentListener {
	void a(UpdateAppBean updateApp);

	@Override
	default void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
		a(updateApp);
	}
}
