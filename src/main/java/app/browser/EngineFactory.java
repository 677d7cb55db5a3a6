/*
 * Gives one shared instance whose getInstance passes the algorithm name straight to KeyFactory,
 * which throws NoSuchAlgorithmException for a name no provider supports.
 */
package app.browser;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

/**
 * Hands out the platform's key factories.
 */
public final class EngineFactory {
    public static final EngineFactory instance = new EngineFactory();

    public KeyFactory getInstance(String algorithm) throws GeneralSecurityException {
        return KeyFactory.getInstance(algorithm);
    }
}
