// Stand-in for the Play Store's in-app update (not served here): told each install state.
package installs;

public interface InstallStateCallback {

    void onStateUpdate(Object state);
}
