/*
 * Around-closure for message-list clicks. run ignores its args and calls
 * MessageListActivity.handleClick with the activity, view and join point saved in state.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageListClickClosure extends AroundClosure {
  public MessageListClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MessageListActivity.handleClick((MessageListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
