/*
 * Lets the click aspect run the activity's click body later. The stored activity, view and join
 * point are passed to its static onClickAdvice.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            WechatBindPhoneActivity

public class WechatBindPhoneClickClosure extends AroundClosure {
    public WechatBindPhoneClickClosure(Object args[]) {
        super(args);
    }

    @Override
    public Object run(Object args[]) {
        // Only the state array set by the constructor is read; the run argument is ignored.
        Object state[] = this.state;
        WechatBindPhoneActivity.onClickAdvice((WechatBindPhoneActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
