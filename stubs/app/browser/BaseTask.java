package app.browser;

import android.os.IInterface;

/**
 * Stand-in for the Firebase measurement SDK's base of its owner's tasks. executeTask does
 * the work. The callback is what a task hands the measurement service; that service is never
 * there, so none is made.
 */
public abstract class BaseTask {
    public IInterface callback;

    public BaseTask(AppMeasurement owner, boolean flag) {
    }

    public abstract void executeTask();
}
