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
        byte[] filesLister = keyProto.getX().getBytes();
        byte[] xWrapper = keyProto.getY().getBytes();
        ECParameterSpec ilError = Utils.getCurveSpec(curve);
        // Signum 1 reads each coordinate as unsigned big-endian, so a high first byte cannot make
        // the value negative.
        BigInteger x = new BigInteger(1, filesLister);
        BigInteger y = new BigInteger(1, xWrapper);
        ECPoint spec = new ECPoint(x, y);
        // The point is checked against the curve before any key is built from it.
        Utils.checkPoint(spec, ilError.getCurve());
        ECPublicKeySpec pubKey = new ECPublicKeySpec(spec, ilError);
        ECPublicKey filesLister1 = (ECPublicKey)EngineFactory.instance.getInstance("EC").generatePublic(pubKey);
        KeyFormat hashType = new KeyFormat(params.getFormat().getName());
        return new PublicKeyHolder(filesLister1, publicParams.getHashType().getName(), Utils.toPointEncoding(publicParams.getEncoding()), Utils.toSignatureEncoding(params.getSignature()), hashType);
    }
}
