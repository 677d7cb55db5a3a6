package app.browser;

/** Binary searches in sorted arrays. */
public final class SearchUtil {

    private SearchUtil() {
    }

    /**
     * Index of the first element at or after value (inclusive) or after it (not inclusive);
     * array.length if there is none, or the last index when stayInBounds.
     */
    public static int searchCeil(long[] array, long value, boolean inclusive,
            boolean stayInBounds) {
        // For inclusive, only strictly smaller elements are counted, so the index lands on the
        // first equal one. Example: {1,3,3,5} and 3 give 1 inclusive, 3 not.
        int index = countUpTo(array, value, !inclusive);
        // On an empty array with stayInBounds this gives -1.
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /**
     * Index of the last element at or before value (inclusive) or before it (not inclusive);
     * -1 if there is none, or 0 when stayInBounds.
     */
    public static int searchFloor(long[] array, long value, boolean inclusive,
            boolean stayInBounds) {
        // For inclusive, equal elements are counted too, so one less is the last equal one.
        // Example: {1,3,3,5} and 3 give 2 inclusive, 0 not.
        int index = countUpTo(array, value, inclusive) - 1;
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** How many elements are below value, counting those equal to it when orEqual. */
    private static int countUpTo(long[] array, long value, boolean orEqual) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            // >>> 1 halves the sum without the overflow that / 2 would give on large indices.
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (orEqual && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
