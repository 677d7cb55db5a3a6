/*
 * Tests the three ways that AdLoaderTask, RewardedAdCreator and SignalGeneratorLoader get their ad
 * objects: through a given AdClientApi, through a local fallback, and through a remote creator
 * held by the shared AdsManager. Each test gets new fixtures, because JUnit builds a new instance
 * per test method. remoteGives replaces the manager's adLoaderBuilderCreator so that the remote
 * path receives a chosen binder. Warnings logged under AdsLog.TAG are collected from Robolectric's
 * ShadowLog and compared in the order they were logged.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCreationPathsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdRequestData data = new AdRequestData();
    private final AdRequestParams params = new AdRequestParams();
    private final AdsManager manager = new AdsManager();
    /**
     * The unit id and request data given here are expected back unchanged as arguments of the
     * client API call.
     */
    private final AdLoaderTask loaderTask = new AdLoaderTask(manager, context, "unit-1", data);
    private final RewardedAdCreator rewarded = new RewardedAdCreator(manager, context, "unit-2", params);
    /**
     * Its null second argument is expected to reach createSignalGenerator as the options argument.
     */
    private final SignalGeneratorLoader signals = new SignalGeneratorLoader(context, null);

    /**
     * Keeps only the WARN-level entries for the ads tag, in log order, so that messages at other
     * levels do not affect the assertions.
     */
    private List<String> adsWarnings() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdsLog.TAG)) {
            if (item.type == Log.WARN) {
                out.add(item.msg);
            }
        }
        return out;
    }

    @Test
    public void clientApiPathPassesWrapperUnitRequestAndVersion() {
        List<Object> calls = new ArrayList<>();
        // Records each call as a flat run of values: the unwrapped context, then the unit or
        // options, the request and the version. It returns whatever addAll gives, because only the
        // recorded list is checked.
        AdClientApi api = new AdClientApi() {
            @Override
            public Object newAdLoaderBuilder(IObjectWrapper wrapper, String unit, AdRequestData request, int version) {
                return calls.addAll(Arrays.asList(ObjectWrapper.unwrap(wrapper), unit, request, version));
            }

            @Override
            public Object createSignalGenerator(IObjectWrapper wrapper, AdapterCreator options, int version) {
                return calls.addAll(Arrays.asList(ObjectWrapper.unwrap(wrapper), options, version));
            }

            @Override
            public Object createRewarded(IObjectWrapper wrapper, String unit, AdRequestParams request, int version) {
                return calls.addAll(Arrays.asList(ObjectWrapper.unwrap(wrapper), unit, request, version));
            }
        };
        loaderTask.createAdLoader(api);
        rewarded.createRewardedAd(api);
        signals.createRemote(api);
        // Three runs of values, one per creator in call order; all three pass the same version
        // number. The signal generator's run has no unit, and its options are the null given to
        // the constructor.
        assertEquals(Arrays.asList(context, "unit-1", data, 204102000, context, "unit-2", params, 204102000,
                context, null, 204102000), calls);
    }

    @Test
    public void fallbackPathLogsAndGivesTheFallback() {
        assertTrue(loaderTask.createNativeAd() instanceof FallbackAdLoaderBuilder);
        assertTrue(rewarded.createFallback() instanceof FallbackRewardedAd);
        // The signal generator's fallback is null, and because only two warnings are expected, it
        // logs none.
        assertNull(signals.createFallback());
        assertEquals(Arrays.asList("Using the local fallback for native_ad", "Using the local fallback for rewarded"),
                adsWarnings());
    }

    /** A remote creator that hands back the given binder. */
    private void remoteGives(IBinder binder) {
        // Only newAdLoaderBuilder is used on this path; asBinder returns null.
        AdLoaderBuilderCreator creator = new AdLoaderBuilderCreator() {
            @Override
            public IBinder newAdLoaderBuilder(IObjectWrapper wrapper, String unit, AdRequestData request, int version) {
                return binder;
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        // Overriding getRemoteCreator skips the real lookup, so createAdLoaderBuilder receives the
        // fake creator; the override does not read the two strings.
        manager.adLoaderBuilderCreator = new RemoteObjectCreator("creator", "descriptor") {
            @Override
            public Object getRemoteCreator(Context context) {
                return creator;
            }
        };
    }

    @Test
    public void remotePathGivesTheLocalInterfaceOrAProxy() {
        Binder local = new Binder();
        AdLoaderBuilder builder = () -> local;
        // Attaching the builder under the IAdLoaderBuilder descriptor makes it the binder's local
        // interface, and the task is expected to hand back that same object.
        local.attachInterface(builder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
        remoteGives(local);
        assertSame(builder, loaderTask.createAdLoaderBuilder());

        // With no interface attached, the task wraps the binder in an AdLoaderBuilderProxy whose
        // asBinder is that binder.
        Binder foreign = new Binder();
        remoteGives(foreign);
        AdLoaderBuilderProxy proxy = (AdLoaderBuilderProxy) loaderTask.createAdLoaderBuilder();
        assertSame(foreign, proxy.asBinder());
    }

    @Test
    public void remotePathGivesNullWhenTheCreatorFails() {
        // No Play services and no ads module here: the real RemoteCreator and DynamiteModule fail.
        assertNull(loaderTask.createAdLoaderBuilder());
        assertNull(rewarded.loadRemoteAd());
        assertNull(signals.createLocal());
        // There are three failures but only two warnings, in this order, so one of the rewarded
        // and signal paths fails without logging a warning.
        assertEquals(Arrays.asList("Could not create remote builder for AdLoader.", "#007 Could not call remote method."),
                adsWarnings());
    }
}
