/*
 * Runs when playback ends: if the owning session has a callback, it gets an "ended" event and is
 * then finished.
 */
package app.browser;

/** Reports the end of playback to the owner's callback. */
public final class PlaybackEndedTask implements Runnable {

	public final VideoSession owner;

	public PlaybackEndedTask(VideoSession owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		PlaybackCallback callback = owner.callback;
		if (callback != null) {
			PlaybackEventDispatcher dispatcher = (PlaybackEventDispatcher) callback;
			dispatcher.dispatchEvent("ended");
			dispatcher.finish();
		}

	}
}
