/*
 * Future callback that ignores successful results and reports failures under the tag given at
 * construction.
 */
package app.browser;

import com.google.android.gms.ads.internal.zzp;
import com.google.common.util.concurrent.FutureCallback;

public final class LoggingCallback implements FutureCallback<Object> {
	public final String logTag;

	@Override
	public final void onSuccess(Object result) {
	}

	@Override
	public final void onFailure(Throwable t) {
		// Application context and version info come from the runtime instance, and the exception
		// reporter is built from them on each failure.
		AdsRuntime runtime = zzp.zzku();
		ExceptionReporter.forContext(runtime.appContext, runtime.versionInfo).report(t, logTag);
	}

	public LoggingCallback(String logTag) {
		this.logTag = logTag;
	}
}
