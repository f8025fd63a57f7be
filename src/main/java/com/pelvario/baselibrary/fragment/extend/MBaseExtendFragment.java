/*
 * Adds an application reference and a loading dialog to BaseExtendFragment. onSetup builds a new
 * LoadingDialog after super.onSetup. onTeardown dismisses and clears it before super.onTeardown,
 * so show and dismiss calls made before setup or after teardown find a null dialog and do nothing.
 */
package com.pelvario.baselibrary.fragment.extend;

import android.os.Bundle;

import com.pelvario.baselibrary.BaseApplication;
import com.pelvario.utillibrary.utils.ActivityHelper;
import com.pelvario.viewlibrary.dialogs.LoadingDialog;

public class MBaseExtendFragment extends BaseExtendFragment {
    protected BaseApplication app;
    private LoadingDialog loadingDialog = null;

    private void initApplication() {
        // An app set earlier is kept; only a null field is filled from the singleton.
        if (app == null)
            app = BaseApplication.getInstance();
    }

    @Override
    protected void onSetup(Bundle saveState) {
        super.onSetup(saveState);
        ActivityHelper.init(getActivity());
        initApplication();
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected void onTeardown() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onTeardown();
    }

    protected void finishActivity() {
        getActivity().finish();
    }

    public void showLoading() {
        showLoadingDialog(null);
    }


    public void showLoadingDialog(String message) {
        if (isDetached() == false && loadingDialog != null) {
            // A second show while the dialog is visible leaves the current message unchanged.
            if (loadingDialog.isShowing() == false) {
                loadingDialog.showMessage(message);
            }
        }
    }

    public void dismissLoadingDialog() {
        if (isDetached() == false && loadingDialog != null) {
            if (loadingDialog.isShowing() == true) {
                loadingDialog.dismiss();
            }
        }
    }

}
