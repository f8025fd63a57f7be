package com.pelvario.viewlibrary.views;

import android.view.View;

/**
 * Forwards a click on the right image to the OnRightImageClickListener; without one the image acts
 * as the default clear button and empties the edit.
 */
class RightImgClickAdapter implements View.OnClickListener {

  final MBaseEditTextView editTextView;

  RightImgClickAdapter(MBaseEditTextView editTextView) {
    this.editTextView = editTextView;
  }

  @Override
  public void onClick(View view) {
    if (editTextView.rightImageClickListener != null) {
      editTextView.rightImageClickListener.onRightImageClick(view);
    } else {
      editTextView.edit.setText("");
    }
  }
}
