/*
 * Closure the click aspect runs to perform the activity's own onClick on the stored view. Only
 * state[0] and state[1] are read, and the run argument is ignored.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            WalletFingerActivity

public class WalletFingerClickClosure extends AroundClosure {
    public WalletFingerClickClosure(Object args[]) {
        super(args);
    }

    @Override
    public Object run(Object args[]) {
        Object state[] = this.state;
        ((WalletFingerActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
