package com.pelvario.baselibrary;

import com.b.a.a;
import com.b.a.g;

/**
 * Keeps a reference to the application and passes the config to its superclass.
 */
class AppInitCallback extends a {

  final BaseApplication application;

  AppInitCallback(BaseApplication application, g config) {
    super(config);
    this.application = application;
  }

    /**
     * Always returns false.
     */
    @Override
    public boolean a(int i, String s) {
        return false;
    }

}
