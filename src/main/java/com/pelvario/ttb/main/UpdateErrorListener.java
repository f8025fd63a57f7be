package com.pelvario.ttb.main;

class UpdateErrorListener implements com.vector.update_app.a.a {

    final MainActivity activity;

    UpdateErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        // The error is only printed; nothing reaches the user.
        e.printStackTrace();

    }
}
