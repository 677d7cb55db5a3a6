/*
 * Checks that EcPublicKeyFactory turns a stored KeyProto into a PublicKeyHolder with a JDK
 * ECPublicKey. The KeyProto holds curve, hash, point and signature settings plus the raw point
 * coordinates. A point moved off the curve must be refused. Keys come from the JDK's own secp256r1
 * generator, so the result can be compared with the original key.
 */
package app.browser;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;

import org.junit.Test;

public class EcPublicKeyFactoryTest {
    final EcPublicKeyFactory factory = new EcPublicKeyFactory(KeyProto.class);

    static ECPublicKey newKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return (ECPublicKey) generator.generateKeyPair().getPublic();
    }

    static KeyProto stored(ECPoint w, BigInteger yOffset) {
        PublicKeyParams curve = new PublicKeyParams("NIST_P256", PublicKeyParams.HashType.SHA256, "UNCOMPRESSED");
        KeyParams params = new KeyParams(curve, new KeyFormat("RAW"), "IEEE_P1363");
        // toByteArray gives big-endian two's-complement bytes, so a coordinate with its top bit
        // set gains a leading zero byte. yOffset is added to y before encoding, and zero keeps the
        // real point.
        return new KeyProto(params, w.getAffineX().toByteArray(), w.getAffineY().add(yOffset).toByteArray());
    }

    @Test
    public void storedKeyBecomesJdkPublicKeyWithItsSettings() throws Exception {
        ECPublicKey key = newKey();
        PublicKeyHolder holder = (PublicKeyHolder) factory.createPrimitive(stored(key.getW(), BigInteger.ZERO));

        assertEquals(key, holder.publicKey);
        // The stored SHA256 hash type comes out as the JDK algorithm name SHA-256.
        assertEquals("SHA-256", holder.hashType);
        assertEquals(PublicKeyHolder.PointEncoding.UNCOMPRESSED, holder.pointEncoding);
        assertEquals(PublicKeyHolder.SignatureEncoding.IEEE_P1363, holder.signatureEncoding);
        assertEquals("RAW", holder.format.getName());
    }

    @Test
    public void pointOffTheCurveIsRejected() throws Exception {
        // Adding one to y leaves x as it was but puts the point off the curve.
        KeyProto moved = stored(newKey().getW(), BigInteger.ONE);
        assertThrows(GeneralSecurityException.class, () -> factory.createPrimitive(moved));
    }
}
