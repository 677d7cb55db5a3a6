package app.browser;

import java.security.interfaces.ECPublicKey;

/**
 * An EC public key with the hash, point encoding, signature encoding and format it is used with.
 */
public final class PublicKeyHolder {
    public final ECPublicKey publicKey;
    public final String hashType;
    public final PointEncoding pointEncoding;
    public final SignatureEncoding signatureEncoding;
    public final KeyFormat format;

    /**
     * No argument is checked; nulls are stored as given.
     */
    public PublicKeyHolder(ECPublicKey publicKey, String hashType, PointEncoding pointEncoding,
                           SignatureEncoding signatureEncoding, KeyFormat format) {
        this.publicKey = publicKey;
        this.hashType = hashType;
        this.pointEncoding = pointEncoding;
        this.signatureEncoding = signatureEncoding;
        this.format = format;
    }

    /**
     * UNCOMPRESSED carries both coordinates, COMPRESSED only x and its sign.
     */
    public enum PointEncoding { UNCOMPRESSED, COMPRESSED }

    /**
     * DER is an ASN.1 sequence; IEEE_P1363 is fixed-length r then s.
     */
    public enum SignatureEncoding { DER, IEEE_P1363 }
}
