/*
 * Checks that each small runnable hands its event to the object it was built with. CallbackRunner
 * calls the period's callback with the period, PlaybackEndedTask dispatches ended and then
 * finishes, and SurfaceDestroyedRunnable sends its event with no arguments.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MediaEventRunnablesTest {
    private final List<String> heard = new ArrayList<>();
    private final LoadingMediaPeriod period = new LoadingMediaPeriod(
            source -> heard.add(source == this.period ? "continue" : "other"));

    @Test
    public void eachHandsItsEventOn() {
        new CallbackRunner(period).run();

        VideoSession session = new VideoSession();
        session.callback = new PlaybackEventDispatcher() {
            @Override
            public void dispatchEvent(String event) {
                heard.add(event);
            }

            @Override
            public void finish() {
                heard.add("finish");
            }
        };
        new PlaybackEndedTask(session).run();

        new SurfaceDestroyedRunnable((event, args) -> heard.add(event + args.length)).run();
        assertEquals(Arrays.asList("continue", "ended", "finish", "surfaceDestroyed0"), heard);
    }

    @Test
    public void releasedPeriodLoadsNoMore() {
        period.released = true;
        // A released period makes the runner skip the callback.
        new CallbackRunner(period).run();
        assertTrue(heard.isEmpty());
    }
}
