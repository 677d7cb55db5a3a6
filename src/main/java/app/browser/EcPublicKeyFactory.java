/*
 * Builds a public-key holder from a stored key message. It reads the curve name and the raw X and
 * Y coordinate bytes, forms an EC point, checks that point against the curve, and asks the EC key
 * factory for a public key. The key is then bundled with the hash type, point encoding, signature
 * encoding and format named in the key's parameters.
 */
package app.browser;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

public final class EcPublicKeyFactory extends KeyFactoryBase {
    public EcPublicKeyFactory(Class proto) {
        super(proto);
    }

    @Override
    public final Object createPrimitive(Object key) throws GeneralSecurityException {
        KeyProto keyProto = (KeyProto) key;
        KeyParams params = keyProto.getParams();
        PublicKeyParams publicParams = params.getPublicKey();
        CurveSpec curve = Utils.toCurve(publicParams.getCurveName());
        byte[] xBytes = keyProto.getX().getBytes();
        byte[] yBytes = keyProto.getY().getBytes();
        ECParameterSpec ecSpec = Utils.getCurveSpec(curve);
        // Signum 1 reads the big-endian bytes as non-negative, so a leading byte of 0xFF does not
        // make the coordinate negative.
        BigInteger x = new BigInteger(1, xBytes);
        BigInteger y = new BigInteger(1, yBytes);
        ECPoint point = new ECPoint(x, y);
        // The point is checked against the curve before it reaches the key factory.
        Utils.checkPoint(point, ecSpec.getCurve());
        ECPublicKeySpec keySpec = new ECPublicKeySpec(point, ecSpec);
        ECPublicKey publicKey = (ECPublicKey)EngineFactory.instance.getInstance("EC").generatePublic(keySpec);
        KeyFormat format = new KeyFormat(params.getFormat().getName());
        return new PublicKeyHolder(publicKey, publicParams.getHashType().getName(), Utils.toPointEncoding(publicParams.getEncoding()), Utils.toSignatureEncoding(params.getSignature()), format);
    }
}
