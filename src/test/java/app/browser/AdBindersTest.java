/*
 * Tests two binder classes against hand-built parcels. AdClickListenerStub takes an incoming
 * transaction and calls the AdListener it wraps. SettingManagerCreatorProxy packs a context
 * wrapper and a version number into a transaction to a remote binder and returns the binder the
 * reply holds. The call helper writes the interface token before each transaction, as a real
 * caller would. The clicks field is shared between the anonymous listener and the assertions that
 * follow each call.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdBindersTest {
    /**
     * Written as the interface token ahead of every transaction sent through call.
     */
    private static final String LISTENER = "com.google.android.gms.ads.internal.client.IAdClickListener";
    /**
     * Raised by the anonymous listener; JUnit makes a new test instance per test method, so the
     * count starts at 0 in each test.
     */
    private int clicks;

    /**
     * Obtains a fresh data parcel, writes the token, transacts with flags 0 (a two-way call) and
     * recycles only the data parcel; the reply belongs to the caller, who reads and recycles it.
     */
    private boolean call(AdClickListenerStub stub, int code, Parcel reply) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(LISTENER);
        boolean handled = stub.transact(code, data, reply, 0);
        data.recycle();
        return handled;
    }

    @Test
    public void clickListenerAnswersTransactionOne() throws RemoteException {
        AdClickListenerStub stub = new AdClickListenerStub(new AdListener() {
            @Override
            public void onAdClicked() {
                clicks++;
            }
        });
        Parcel reply = Parcel.obtain();
        assertTrue(call(stub, 1, reply));
        assertEquals(1, clicks);
        // Only the no-exception marker is written.
        assertEquals(4, reply.dataSize());
        // Would throw if the reply carried an exception instead of the plain no-exception marker.
        reply.readException();

        // Code 2 is not handled: transact gives false and the listener is not called, so the count
        // stays at 1.
        assertFalse(call(stub, 2, reply));
        assertEquals(1, clicks);
        reply.recycle();
    }

    @Test
    public void settingManagerProxySendsWrapperAndVersion() {
        Context context = RuntimeEnvironment.getApplication();
        IBinder manager = new Binder();
        Object[] seen = new Object[3];
        // Plays the remote creator: it enforces the creator's descriptor, records the transaction
        // code, the unwrapped argument and the int that follows it, then replies with no exception
        // and the manager binder.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                seen[0] = code;
                // The argument is unwrapped with the Play services wrapper classes, so the
                // assertion below shows that app.browser.ObjectWrapper puts the context into the
                // parcel in a form those classes read back.
                seen[1] = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                seen[2] = data.readInt();
                reply.writeNoException();
                reply.writeStrongBinder(manager);
                return true;
            }
        };
        // Fully qualified because the imported ObjectWrapper is the Play services class with the
        // same simple name.
        IBinder result = new SettingManagerCreatorProxy(remote).createSettingManager(new app.browser.ObjectWrapper<>(context), 1);
        assertSame(manager, result);
        assertEquals(1, seen[0]);
        assertSame(context, seen[1]);
        assertEquals(1, seen[2]);
    }
}
