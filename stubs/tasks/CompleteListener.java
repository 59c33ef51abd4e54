// Stand-in for Google Play services tasks (not served here): told when a task has finished.
package tasks;

public interface CompleteListener<T> {

    void onComplete(TaskHandle<T> task);
}
