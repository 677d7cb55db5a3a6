/*
 * Loads the measurement dynamite module as a task of its owner and, if a service object can be
 * created from it, initializes that service with the app context and a parameter bundle. The
 * created service, or null, is stored on the owner, so code that later reads the owner's service
 * sees null when loading failed. Load errors and any other exception are passed to the owner's
 * logError instead of being thrown.
 */
package app.browser;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoadTask extends BaseTask {
    public final AppMeasurement owner;
    public final String appId;
    public final String origin;
    public final Context context;
    public final Bundle bundle;

    public DynamiteLoadTask(AppMeasurement owner, String appId, String origin, Context context, Bundle bundle) {
        super(owner, true);
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public final void executeTask() {
        try {
            boolean valid = AppMeasurement.isAppIdValid(this.appId, this.origin);
            String originLocal;
            String appId;
            String tag;
            // When the app id and origin pass the check, the id, origin and owner tag are passed
            // on; otherwise all three go as null, while the context and bundle are still used.
            if (valid) {
                originLocal = origin;
                appId = this.appId;
                tag = owner.tag;
            } else {
                tag = null;
                appId = null;
                originLocal = null;
            }
            
            DynamiteModule dm = null;
            ServiceParams params = null;
            MeasurementService service = null;

            ArgumentChecks.checkNotNull(context);
            
            try {
                dm = DynamiteModule.load(context, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION, "com.google.android.gms.measurement.dynamite");
                service = MeasurementServiceStub.asInterface(dm.instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (DynamiteModule.LoadingException loadLookupModuleException) {
                // A loading failure is logged and leaves service null, which the check below turns
                // into an early return.
                owner.logError(loadLookupModuleException, true, false);
            }
            // Assigned even when null, so the owner does not keep a service set by an earlier run.
            owner.service = service;

            if (owner.service == null) {
                return;
            }

            int firstVersion = DynamiteModule.getLocalVersion(context, "com.google.android.gms.measurement.dynamite");
            int secondVersion = DynamiteModule.getRemoteVersion(context, "com.google.android.gms.measurement.dynamite");
            // The params carry the higher of the local and remote versions and a flag that is true
            // when the local one is newer; for example local 5 and remote 3 give 5 and true.
            int maxVersion = Math.max(firstVersion, secondVersion);
            params = new ServiceParams(42004L, maxVersion, secondVersion < firstVersion, tag, appId, originLocal, bundle, Utils.getPackageVersion(context));

            MeasurementService measurementService = owner.service;
            ArgumentChecks.checkNotNull(measurementService);

            measurementService.initialize(new ObjectWrapper(context), params, callback);
        } catch (Exception e) {
            owner.logError(e, true, false);
        }
    }
}
