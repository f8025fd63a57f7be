/*
 * Lets an AspectJ around advice replay a click later: run takes the activity and view from the
 * captured state and calls the activity's onClick with that view.
 */
package com.pelvario.ttb.adupload;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class AdUploadClickClosure extends AroundClosure {

    public AdUploadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdUploadActivity activity = (AdUploadActivity) state[0];
        View view = (View) state[1];

        activity.onClick(view);

        return null;
    }

}
