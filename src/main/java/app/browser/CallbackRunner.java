/*
 * Runnable that asks a loading media period's callback to continue loading that period, and does
 * nothing once the period is released.
 */
package app.browser;

public final class CallbackRunner implements Runnable {
	public final LoadingMediaPeriod target;

	@Override
	public final void run() {
		if (target.released) {
			return;
		}
		target.callback.onContinueLoading(target);
	}

	public CallbackRunner(LoadingMediaPeriod period) {
		this.target = period;
	}
}
