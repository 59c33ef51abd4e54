// Stand-in for the Play Store's tasks (not served here): told a task's result.
package playtasks;

public interface SuccessCallback {

    void onSuccess(Object result);
}
