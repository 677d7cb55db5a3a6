package app.browser;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * The app's own version; the names kept in a stored key turned into the curve and encodings they
 * stand for, and a point checked against its curve.
 */
public final class Utils {

    /** The version code of the context's own package, 0 when the package manager has none. */
    public static long getPackageVersion(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only the version code is read.
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The name must match a CurveSpec constant exactly, case included. Any other name throws
     * GeneralSecurityException.
     */
    public static CurveSpec toCurve(String name) throws GeneralSecurityException {
        return lookup(CurveSpec.class, name);
    }

    public static PublicKeyHolder.PointEncoding toPointEncoding(String encoding) throws GeneralSecurityException {
        return lookup(PublicKeyHolder.PointEncoding.class, encoding);
    }

    public static PublicKeyHolder.SignatureEncoding toSignatureEncoding(String encoding) throws GeneralSecurityException {
        return lookup(PublicKeyHolder.SignatureEncoding.class, encoding);
    }

    /** The curve's domain parameters, as the platform's EC provider knows them. */
    public static ECParameterSpec getCurveSpec(CurveSpec curve) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        // stdName is passed to the provider as the curve's standard name, which the provider must
        // know.
        parameters.init(new ECGenParameterSpec(curve.stdName));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    /** Rejects a point outside the field or off the curve y^2 = x^3 + ax + b (mod p). */
    public static void checkPoint(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        // Only prime-field curves are handled here. A curve over any other field fails this cast.
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        // The point at infinity has no affine coordinates, so both come back null.
        if (x == null || y == null) {
            throw new GeneralSecurityException("point is at infinity");
        }
        // Each coordinate must lie in [0, p).
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("point is outside the field");
        }
        // Horner form: ((x*x + a)*x + b) mod p equals x^3 + ax + b. For example, with p=7, a=0,
        // b=3 and x=1, rhs is 4, so y=2 passes because 2*2 mod 7 is 4.
        BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!y.multiply(y).mod(p).equals(rhs)) {
            throw new GeneralSecurityException("point is not on the curve");
        }
    }

    static <E extends Enum<E>> E lookup(Class<E> type, String name) throws GeneralSecurityException {
        try {
            // An unknown name and a null name both become one checked error, so callers handle a
            // single exception type.
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new GeneralSecurityException("unknown " + type.getSimpleName() + ": " + name);
        }
    }
}
