package app.browser;

/**
 * The stored parameters of a public key: the curve part, the key format and the name of the
 * signature encoding (DER or IEEE_P1363).
 */
public final class KeyParams {
    public final PublicKeyParams publicKey;
    public final KeyFormat format;
    /**
     * Kept as the encoding's name; the constructor takes any string, so callers must pass DER or
     * IEEE_P1363 themselves.
     */
    public final String signature;

    public KeyParams(PublicKeyParams publicKey, KeyFormat format, String signature) {
        this.publicKey = publicKey;
        this.format = format;
        this.signature = signature;
    }

    public PublicKeyParams getPublicKey() {
        return publicKey;
    }

    public KeyFormat getFormat() {
        return format;
    }

    public String getSignature() {
        return signature;
    }
}
