/*
 * Handles exceptions from the update library by printing the stack trace and nothing else.
 */
package com.pelvario.ttb.main;

class UpdateErrorListener implements com.vector.update_app.listener.ExceptionHandler {

    final MainActivity activity;

    UpdateErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {
        e.printStackTrace();

    }
}
