package com.pelvario.viewlibrary.views;

import android.view.View;

/**
 * Click on a non-editable edit (see setEditClickble), forwarded to the OnEditTextViewClickListener.
 */
class EditClickListener implements View.OnClickListener {

  final MBaseEditTextView editTextView;

  EditClickListener(MBaseEditTextView editTextView) {
    this.editTextView = editTextView;
  }

  @Override
  public void onClick(View view) {
    if (editTextView.editTextViewClickListener != null) {
      editTextView.editTextViewClickListener.onEditTextViewClick(view);
    }
  }
}
