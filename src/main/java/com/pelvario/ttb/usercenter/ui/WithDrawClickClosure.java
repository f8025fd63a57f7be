/*
 * Lets the click aspect run the activity's click body later. run hands the stored activity, view
 * and join point to the static onClickAdvice.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            WithDrawActivity

public class WithDrawClickClosure extends AroundClosure {
    public WithDrawClickClosure(Object args[]) {
        super(args);
    }

    @Override
    public Object run(Object args[]) {
        // The state order must stay activity, view, join point to match these casts.
        Object state[] = this.state;
        WithDrawActivity.onClickAdvice((WithDrawActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
