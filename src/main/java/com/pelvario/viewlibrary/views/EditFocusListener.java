package com.pelvario.viewlibrary.views;

import android.view.View;

/**
 * Focus changes of the inner edit, forwarded to the listener stored by setOnFocusChangeListener.
 */
class EditFocusListener implements View.OnFocusChangeListener {

  final MBaseEditTextView editTextView;

  EditFocusListener(MBaseEditTextView editTextView) {
    this.editTextView = editTextView;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (editTextView.focusChangeListener != null) {
      editTextView.focusChangeListener.onFocusChange(view, hasFocus);
    }
  }
}
