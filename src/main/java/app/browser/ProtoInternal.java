package app.browser;

/** Types that TriStateMessage's runtime shares with its messages. */
public final class ProtoInternal {
    /**
     * Holds only nested types and is never instantiated.
     */
    private ProtoInternal() {
    }

    /** An enum whose constants have wire numbers. */
    public interface EnumValue {
        int getNumber();
    }
}
