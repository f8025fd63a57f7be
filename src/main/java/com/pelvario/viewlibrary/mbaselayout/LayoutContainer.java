/*
 * Declares the screen-switching calls a page container offers: loading, content, empty,
 * network-error, other-error and custom screens, plus extra hidden views, a listener for clicks on
 * the custom screen and a switch for whether that screen takes clicks. The Default variants take
 * no arguments, and the Message variants take no button text. MBaseLayoutContainer implements it
 * by forwarding to an MBaseLayout.
 */
package com.pelvario.viewlibrary.mbaselayout;

import android.view.View;

public interface LayoutContainer {
    void showLoading();

    void showEmpty(int iconId, CharSequence message, CharSequence buttonText);

    void showEmpty(int iconId, CharSequence message);

    void showCustomView(int iconId, CharSequence message, CharSequence buttonText, String tag);

    void addHiddenView(View child);

    void setCustomClickListener(CustomClickListener listener);

    void setCustomViewEnabled(boolean enabled);

    void showLoading(CharSequence text);

    void showContent();

    void showInternetException(int iconId, CharSequence message);

    void showEmptyWithoutDefaults(int iconId, CharSequence message, CharSequence buttonText);

    void showView(View view);

    void showEmptyDefault();

    void showOtherException(int iconId, CharSequence message);

    void showInternetException(int iconId, CharSequence message, CharSequence buttonText);

    void showEmptyMessage();

    void showInternetExceptionWithoutDefaults(int iconId, CharSequence message, CharSequence buttonText);

    void showInternetExceptionDefault();

    void showOtherException(int iconId, CharSequence message, CharSequence buttonText);

    void showInternetExceptionMessage();

    void showOtherExceptionWithoutDefaults(int iconId, CharSequence message, CharSequence buttonText);

    void showOtherExceptionDefault();

    void showOtherExceptionMessage();

    CustomClickListener getCustomClickListener();

    /**
     * Receives the clicked view, the custom screen's root view and the container, so the handler
     * can call the container's show methods directly.
     */
    interface CustomClickListener {
        void onCustomClick(View v, View customView, LayoutContainer container);
    }
}
