package app.browser;

import com.google.android.gms.ads.internal.zzp;
import com.google.common.util.concurrent.FutureCallback;

public final class LoggingCallback implements FutureCallback<Object> {
	public final String logTag;

	@Override
	public final void onSuccess(Object obj) {
	}

	@Override
	public final void onFailure(Throwable th) {
		AdsRuntime runtime = zzp.zzku();
		String str = this.logTag;
		ExceptionReporter.forContext(runtime.appContext, runtime.versionInfo).report(th, str);
	}

	public LoggingCallback(String str) {
		this.logTag = str;
	}
}
