package app.browser;

import java.util.List;

/** Cues that change at a sorted list of event times. */
public interface CueSource {

    /** Index of the first event time after timeUs, or -1 if there is none. */
    int getNextTimeIndex(long timeUs);

    /** The event time at index. */
    long getTimeUs(int index);

    /** The cues showing at timeUs. */
    List<SubtitleCue> getCues(long timeUs);

    /**
     * Indexes for getTimeUs run from 0 to one less than this.
     */
    int getEventTimeCount();
}
