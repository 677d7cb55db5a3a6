/*
 * Tests CueTimeline, which holds parallel arrays of cues and their start times. getCues gives the
 * cue of the last time at or before a position, and nothing before the first time or where that
 * cue is null. getNextTimeIndex gives the index of the first time strictly after a position, or
 * -1. getTimeUs checks its index.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

public class CueTimelineTest {
    private final SubtitleCue first = new SubtitleCue();
    private final SubtitleCue second = new SubtitleCue();
    // The null cue at 3000 ends the second cue.
    private final CueTimeline timeline = new CueTimeline(
            new SubtitleCue[] {first, second, null}, new long[] {1000, 2000, 3000});

    @Test
    public void findsCueNextEventAndEventTime() {
        assertEquals(Collections.singletonList(first), timeline.getCues(1999));
        // A time exactly on a start point already belongs to the cue that starts there.
        assertEquals(Collections.singletonList(second), timeline.getCues(2000));
        // Strictly after 2000 comes 3000, at index 2.
        assertEquals(2, timeline.getNextTimeIndex(2000));
        // No time lies after 3000, hence -1.
        assertEquals(-1, timeline.getNextTimeIndex(3000));
        assertEquals(2000, timeline.getTimeUs(1));
        // Both one below zero and the array length are out of range.
        for (int bad : new int[] {-1, 3}) {
            try {
                timeline.getTimeUs(bad);
                throw new AssertionError("index " + bad + " accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void noCueBeforeFirstTimeAtNullCueOrInEmptyTimeline() {
        assertTrue(timeline.getCues(999).isEmpty());
        // Any time at or past 3000 maps to the null cue.
        assertTrue(timeline.getCues(5000).isEmpty());
        CueTimeline empty = new CueTimeline(new SubtitleCue[0], new long[0]);
        assertTrue(empty.getCues(0).isEmpty());
        assertEquals(-1, empty.getNextTimeIndex(0));
    }
}
