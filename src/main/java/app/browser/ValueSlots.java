package app.browser;

/**
 * Holds parallel arrays: the item at index i lines up with the filter entry at index i.
 */
public final class ValueSlots {
    public final int count;

    public final FilterSet filters;
    public final Object tag;

    public final Slot[] items;

    public ValueSlots(Slot[] items, FilterSpec[] filterSpecs, Object tag) {
        this.items = items;
        this.filters = new FilterSet(filterSpecs);
        this.tag = tag;
        this.count = items.length;
    }

    /**
     * Any other set that is null, or too short for the index, gives false. Otherwise the slot at
     * this index and its filter entry must both be equal.
     */
    public boolean isSameAt(ValueSlots otherSlots, int slotIndex) {
        boolean sameSlot = true;
        if (otherSlots == null || slotIndex >= otherSlots.count) {
            return false;
        } else {
            if (!EqualityUtils.equal(this.items[slotIndex], otherSlots.items[slotIndex])) {
                sameSlot = false;
            }

            return sameSlot && EqualityUtils.equal(this.filters.entries[slotIndex],
                    otherSlots.filters.entries[slotIndex]);
        }
    }

    public boolean hasValue(int index) {
        return this.items[index] != null;
    }

}
