package browser

import android.os.AsyncTask
import androidx.lifecycle.Observer

/**
 * Runs the work posted to backgroundAction off the main thread. It keeps nothing, so one object
 * serves every screen (the activity passes it without creating one).
 */
object BackgroundActionObserver : Observer<Runnable> {
    override fun onChanged(value: Runnable) {
        // The shared pool runs tasks in parallel, so posted work may finish in any order.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(value)
    }
}
