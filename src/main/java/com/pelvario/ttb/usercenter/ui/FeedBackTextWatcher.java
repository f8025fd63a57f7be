/*
 * Watches FeedBackActivity's content field. After each change it shows the length as count/max,
 * removes the character before the cursor when the text is over maxLength, and asks the activity
 * to rebuild its title bar. beforeTextChanged stores the text for afterTextChanged to measure.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;
import android.text.TextWatcher;

class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;
    final int maxLength;
    private int selectionStart;
    private int selectionEnd;
    /**
     * Set in beforeTextChanged and read in afterTextChanged. The TextWatcher call order guarantees
     * it is set before it is read.
     */
    private CharSequence previousText;

    FeedBackTextWatcher(FeedBackActivity activity, int maxLength) {
        this.activity = activity;
        this.maxLength = maxLength;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        previousText = charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int number = editable.length();
        // For example, 12 characters with maxLength 200 shows "12/200".
        activity.numberText.setText(number + "/" + maxLength);
        selectionStart = activity.contentEdit.getSelectionStart();
        selectionEnd = activity.contentEdit.getSelectionEnd();
        // Drop the character just typed once the limit is exceeded
        if (previousText.length() > maxLength) {
            // Removes the span from one before the cursor start to the selection end. With the
            // cursor at 51 and no selection, that is delete(50, 51), one character.
            editable.delete(selectionStart - 1,
                    selectionEnd);
            // setText replaces the field's content and resets the cursor, so the start read before
            // the edit is kept and applied again afterwards.
            int tempSelection = selectionStart;
            activity.contentEdit.setText(editable);
            activity.contentEdit.setSelection(tempSelection);
        }
        // Called on every change, not only when trimming happens.
        activity.initTitlebar();
    }
}
