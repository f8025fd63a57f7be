// Stand-in for AppUpdate by WVector (com.vector.update_app.listener.IUpdateDialogFragmentListener): hears the update prompt being cancelled.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
	void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
