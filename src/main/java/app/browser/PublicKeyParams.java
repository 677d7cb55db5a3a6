package app.browser;

/**
 * The stored curve part of an EC key's parameters: the curve's name (a CurveSpec constant), the
 * hash type and the name of the point encoding (UNCOMPRESSED or COMPRESSED).
 */
public final class PublicKeyParams {
    public final String curveName;
    public final HashType hashType;
    /**
     * Kept as text, and nothing here checks it against the two names.
     */
    public final String encoding;

    public PublicKeyParams(String curveName, HashType hashType, String encoding) {
        this.curveName = curveName;
        this.hashType = hashType;
        this.encoding = encoding;
    }

    public String getCurveName() {
        return curveName;
    }

    public HashType getHashType() {
        return hashType;
    }

    public String getEncoding() {
        return encoding;
    }

    public enum HashType {
        /**
         * The strings are standard MessageDigest names.
         */
        SHA256("SHA-256"), SHA384("SHA-384"), SHA512("SHA-512");

        /**
         * This field hides Enum.name(): the field and getName give the digest name, name() gives
         * the constant.
         */
        public final String name;

        HashType(String name) {
            this.name = name;
        }

        /** The digest's name as java.security.MessageDigest knows it. */
        public String getName() {
            return name;
        }
    }
}
