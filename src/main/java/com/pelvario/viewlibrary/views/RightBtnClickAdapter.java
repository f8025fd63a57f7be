package com.pelvario.viewlibrary.views;

import android.view.View;

/**
 * Forwards a click on the right button to the OnRightBtnClickListener, if one is set.
 */
class RightBtnClickAdapter implements View.OnClickListener {

  final MBaseEditTextView editTextView;

  RightBtnClickAdapter(MBaseEditTextView editTextView) {
    this.editTextView = editTextView;
  }

  @Override
  public void onClick(View view) {
    if (editTextView.rightBtnClickListener != null) {
      editTextView.rightBtnClickListener.onRightBtnClick(view);
    }
  }
}
