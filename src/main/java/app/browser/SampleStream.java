package app.browser;

import java.util.ArrayDeque;

/** Samples that a player queues, in time order, for a renderer to read one at a time. */
public class SampleStream {
    public static final int RESULT_NOTHING_READ = -3;
    public static final int RESULT_BUFFER_READ = -4;

    public final ArrayDeque<Long> timesUs = new ArrayDeque<>();
    public final ArrayDeque<byte[]> samples = new ArrayDeque<>();
    /** Set once no more samples will be written. */
    public boolean ended;

    public void writeSample(long timeUs, byte[] sample) {
        // The times and samples go into two queues together, so the nth time belongs to the nth
        // sample.
        timesUs.add(timeUs);
        samples.add(sample);
    }

    public void end() {
        ended = true;
    }

    /**
     * Writes the next sample into buffer, or marks it end of stream once all are read, and
     * returns RESULT_BUFFER_READ; returns RESULT_NOTHING_READ while no sample is queued yet.
     */
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
            boolean formatRequired) {
        if (samples.isEmpty()) {
            if (!ended) {
                return RESULT_NOTHING_READ;
            }
            // End of stream is reported only after end() and every sample read; before end(), an
            // empty queue means wait.
            buffer.endOfStream = true;
            return RESULT_BUFFER_READ;
        }
        byte[] sample = samples.poll();
        buffer.timeUs = timesUs.poll();
        // Grows the buffer to the sample's length first; otherwise put could overflow.
        buffer.ensureSpaceForWrite(sample.length);
        buffer.data.put(sample);
        return RESULT_BUFFER_READ;
    }
}
