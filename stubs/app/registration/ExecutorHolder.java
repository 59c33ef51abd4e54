// Stand-in for Google Play services (its service does not run here): runs a registration on the
// calling thread.
package app.registration;

import java.util.concurrent.Executor;

public enum ExecutorHolder implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
