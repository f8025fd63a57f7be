/*
 * Keeps the amount in AliPayFragment's amountEdit in money form while the user types. It allows at
 * most two decimals, turns a bare "." into "0.", and keeps only a leading "0" when a digit follows
 * it. Each fix writes back through setText, which fires this watcher again on the corrected text.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;
import android.text.TextWatcher;

/***
 * 输入金额
 */
class AliPayAmountTextWatcher implements TextWatcher {
    /**
     * Fragment
     */
    final AliPayFragment fragment;

    AliPayAmountTextWatcher(AliPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /***
     * 更改触发
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //小数点后最多保留两位
        if (s.toString().contains(".")) {
            // Counts the digits after the dot: for "12.345" that is 6-1-2=3, which is above 2, so
            // the text is cut at dot index plus 3, giving "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                fragment.amountEdit.setText(s);
                fragment.amountEdit.setSelection(s.length());
            }
        }
        //只输入了"."时，在前面加上"0"
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            fragment.amountEdit.setText(s);
            // The cursor goes to index 2, just after "0.".
            fragment.amountEdit.setSelection(2);
        }
        //如果第一个字符是"0"并且长度大于1不是".",那么只保留第一个字符
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For "05" the second character is "5", so the field becomes "0"; "0.5" is kept.
            if (!s.toString().substring(1, 2).equals(".")) {
                fragment.amountEdit.setText(s.subSequence(0, 1));
                fragment.amountEdit.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        editable.length();
    }
}
