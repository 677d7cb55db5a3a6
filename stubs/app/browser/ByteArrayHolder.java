package app.browser;

/** Stand-in for the ads SDK's parcelled pair of an int and a byte array (ByteArrayHolderCreator reads it). */
public final class ByteArrayHolder {
    public final int value;
    public final byte[] bytes;

    public ByteArrayHolder(int value, byte[] bytes) {
        this.value = value;
        this.bytes = bytes;
    }
}
