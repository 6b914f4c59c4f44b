/*
 * Starts the app by setting up the toast helper and MMkvUtils before any activity runs, so their
 * static state is ready.
 */
package com.garrario.onegametrade;

import android.app.Application;

import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.utils.MMkvUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        MMkvUtils.init(this);
    }
}
