package app.browser;

/**
 * A stored EC public key: its parameters and the point's coordinates as big-endian bytes.
 */
public final class KeyProto {
    public final KeyParams params;
    public final Bytes x;
    public final Bytes y;

    /**
     * Bytes clones both arrays here, so later writes to the caller's arrays leave the key
     * unchanged; a null array throws.
     */
    public KeyProto(KeyParams params, byte[] x, byte[] y) {
        this.params = params;
        this.x = new Bytes(x);
        this.y = new Bytes(y);
    }

    public KeyParams getParams() {
        return params;
    }

    public Bytes getX() {
        return x;
    }

    public Bytes getY() {
        return y;
    }

    /** A stored byte field; each read gets its own copy. */
    public static final class Bytes {
        public final byte[] value;

        public Bytes(byte[] value) {
            this.value = value.clone();
        }

        public byte[] getBytes() {
            return value.clone();
        }
    }
}
