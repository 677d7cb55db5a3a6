package app.browser;

/**
 * The NIST prime curves a stored key may name, with their standard names.
 */
public enum CurveSpec {
    NIST_P256("secp256r1"), NIST_P384("secp384r1"), NIST_P521("secp521r1");

    /**
     * The SEC curve name, as Java's EC key classes take it.
     */
    public final String stdName;

    CurveSpec(String stdName) {
        this.stdName = stdName;
    }
}
