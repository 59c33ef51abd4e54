// Stand-in for Google Play services tasks (not served here): a finished task, with a result or
// the exception that took its place.
package tasks;

public class TaskHandle<T> {

    public final T result;
    public final Exception exception;

    public TaskHandle(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Throws the task's exception when it is of that type. */
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (exception == null) {
            return result;
        }
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        throw new IllegalStateException(exception);
    }
}
