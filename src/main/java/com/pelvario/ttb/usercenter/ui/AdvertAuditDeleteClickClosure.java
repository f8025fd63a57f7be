/*
 * Lets the click aspect run the delete-button click body later. The constructor stores the
 * listener, view and join point as closure state, and run passes them to deleteAdvert.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertAuditDeleteClickListener

public class AdvertAuditDeleteClickClosure extends AroundClosure {

    public AdvertAuditDeleteClickClosure(Object args[]) {
        super(args);
    }

    @Override
    public Object run(Object args[]) {
        // The args given to run are ignored. The state slots must keep the order onClick fills
        // them: listener, view, then join point.
        Object state[] = this.state;
        AdvertAuditDeleteClickListener.deleteAdvert((AdvertAuditDeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
