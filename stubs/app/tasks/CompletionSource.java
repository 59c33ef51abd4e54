// Stand-in for Google Play services tasks (not served here): the completing side of a task.
package app.tasks;

public class CompletionSource<T> {

    public boolean complete;
    public T result;

    public void setResult(T result) {
        this.result = result;
        complete = true;
    }
}
