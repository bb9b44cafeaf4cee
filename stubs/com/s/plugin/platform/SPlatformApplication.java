// Stand-in for the SY channel SDK's application base class (not available here).
package com.s.plugin.platform;

import android.app.Application;

public class SPlatformApplication extends Application {

    public SPlatformApplication() {
    }

    public SPlatformApplication(int flags) {
    }
}
