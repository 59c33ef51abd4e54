// Stand-in for the Play Store's in-app update (its service does not run here): an install status
// (11 downloaded).
package com.google.android.play.core.install;

public class InstallState {

    public final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int installStatus() {
        return status;
    }
}
