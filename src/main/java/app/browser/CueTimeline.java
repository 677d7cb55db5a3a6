/*
 * Maps cues to the times at which they start and answers CueSource queries from them. cues and
 * timesUs are read by the same index, so entry i of cues is the cue that starts at timesUs[i]; a
 * null cue there means no cue is shown from that time.
 */
package app.browser;

import java.util.Collections;
import java.util.List;

/**
 * Cues indexed by the times at which they start.
 */
public final class CueTimeline implements CueSource {

  public final SubtitleCue[] cues;
  public final long[] timesUs;

  public CueTimeline(final SubtitleCue[] cues, final long[] timesUs) {
    this.cues = cues;
    this.timesUs = timesUs;
  }

  @Override
  public int getNextTimeIndex(final long timeUs) {
    final int index = SearchUtil.searchCeil(timesUs, timeUs, false, false);
    // A search result past the last index means no time follows timeUs, which is reported as -1.
    return index < timesUs.length ? index : -1;
  }

  @Override
  public long getTimeUs(final int index) {
    ArgumentChecks.checkArgument(index >= 0);
    ArgumentChecks.checkArgument(index < timesUs.length);
    return timesUs[index];
  }

  @Override
  public List<SubtitleCue> getCues(final long timeUs) {
    final int index = SearchUtil.searchFloor(timesUs, timeUs, true, false);
    // -1 means timeUs comes before every start time; both that and a null cue slot give an empty
    // list.
    return index != -1 && cues[index] != null
        ? Collections.singletonList(cues[index]) : Collections.<SubtitleCue>emptyList();
  }

  @Override
  public int getEventTimeCount() {
    return timesUs.length;
  }
}
