// Stand-in for Play Core's AppUpdateInfo: the Play Store app is not here, so no update is ever available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private static final int UPDATE_NOT_AVAILABLE = 1;

    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    /**
     * Always false, for every type.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
