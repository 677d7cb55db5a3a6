package app.browser;

/** One cue of a subtitle; the timelines only hand cues on, so it needs no members. */
public class SubtitleCue {
}
