/*
 * Lets the click aspect run the fragment's click body later. The stored fragment, view and join
 * point are handed to the static onClickAdvice.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            WechatFragment

public class WechatFragmentClickClosure extends AroundClosure {
    public WechatFragmentClickClosure(Object args[]) {
        super(args);
    }

    @Override
    public Object run(Object args[]) {
        // State order must match how the closure was built; the run argument is not read.
        Object state[] = this.state;
        WechatFragment.onClickAdvice((WechatFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
