/*
 * Logger adapter that BaseApplication registers with its pretty format strategy; isLoggable
 * returns false for every priority and tag, so nothing sent through it is printed.
 */
package com.pelvario.baselibrary;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

class AppInitCallback extends AndroidLogAdapter {

  final BaseApplication application;

  AppInitCallback(BaseApplication application, FormatStrategy config) {
    super(config);
    this.application = application;
  }

    @Override
    public boolean isLoggable(int i, String s) {
        return false;
    }

}
