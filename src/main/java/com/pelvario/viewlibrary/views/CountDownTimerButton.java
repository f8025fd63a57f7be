package com.pelvario.viewlibrary.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * SMS-code button: startCountDown disables it and shows the seconds left; at the end the first
 * label comes back and it is enabled again.
 */
public class CountDownTimerButton extends Button {

  private static final long TOTAL_MILLIS = 60 * 1000L;

  private CountDownTimer timer;
  private CharSequence label;

  public CountDownTimerButton(Context context) {
    super(context);
  }

  public CountDownTimerButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void startCountDown() {
    // A running countdown is not restarted.
    if (timer != null) {
      return;
    }
    label = getText();
    setEnabled(false);
    timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        setText((millisUntilFinished + 999) / 1000 + "s");
      }

      @Override
      public void onFinish() {
        stop();
      }
    }.start();
  }

  public void startCountdown() {
    startCountDown();
  }

  private void stop() {
    if (timer != null) {
      timer.cancel();
      timer = null;
      setText(label);
      setEnabled(true);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    stop();
    super.onDetachedFromWindow();
  }
}
