package com.pelvario.viewlibrary.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Switches the right button label between the normal and the edit text as the content changes.
 */
class EditTextWatcher implements TextWatcher {

  final MBaseEditTextView editTextView;

  EditTextWatcher(MBaseEditTextView editTextView) {
    this.editTextView = editTextView;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    editTextView.updateRightBtnText();
  }
}
