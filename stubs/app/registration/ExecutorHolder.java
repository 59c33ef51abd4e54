// Stand-in for Google Play services (not served here): runs a registration on the calling thread.
package app.registration;

import java.util.concurrent.Executor;

public enum ExecutorHolder implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
