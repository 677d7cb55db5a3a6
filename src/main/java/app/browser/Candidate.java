package app.browser;

/**
 * A hashed shingle with its document and how often it occurred. Ordered by frequency, then by
 * value, so that a PriorityQueue's head is the weakest of the top k; equal when both match.
 */
public final class Candidate implements Comparable<Candidate> {
    public final long val;
    public final String doc;
    public final int frequency;

    public Candidate(long val, String doc, int frequency) {
        this.val = val;
        this.doc = doc;
        this.frequency = frequency;
    }

    @Override
    public int compareTo(Candidate other) {
        int byFrequency = Integer.compare(frequency, other.frequency);
        // Example: frequency 2 with val 9 sorts before frequency 3 with val 1. Equal frequencies
        // fall back to val.
        return byFrequency != 0 ? byFrequency : Long.compare(val, other.val);
    }

    @Override
    public boolean equals(Object o) {
        // doc is ignored, as in compareTo, so one hash seen from two docs counts as equal.
        return o instanceof Candidate && ((Candidate) o).val == val && ((Candidate) o).frequency == frequency;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(val) * 31 + frequency;
    }
}
