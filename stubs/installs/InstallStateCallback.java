// Stand-in for the Play Store's in-app update (its service does not run here): told each install
// state.
package installs;

public interface InstallStateCallback {

    void onStateUpdate(Object state);
}
