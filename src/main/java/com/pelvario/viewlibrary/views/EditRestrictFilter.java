package com.pelvario.viewlibrary.views;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Last filter of the edit: drops emoji and other symbol characters (surrogate pairs, OTHER_SYMBOL)
 * from the typed or pasted text.
 */
class EditRestrictFilter implements InputFilter {

  final MBaseEditTextView editTextView;

  EditRestrictFilter(MBaseEditTextView editTextView) {
    this.editTextView = editTextView;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    StringBuilder kept = null;
    for (int i = start; i < end; i++) {
      char c = source.charAt(i);
      int type = Character.getType(c);
      boolean restricted = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
      if (restricted && kept == null) {
        kept = new StringBuilder(source.subSequence(start, i));
      } else if (!restricted && kept != null) {
        kept.append(c);
      }
    }
    // null keeps the source unchanged
    return kept;
  }
}
