package com.pelvario.ttb.admake;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {

    /**
     * Vibrate.
     *
     * @param context the context
     * @param milliseconds the milliseconds
     */
    public static void vibrate2(Context context, long milliseconds) {
        // milliseconds goes unchanged to Vibrator.vibrate; Android requires the VIBRATE permission
        // for this.
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
}
