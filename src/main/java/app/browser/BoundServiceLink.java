/*
 * Binds to a service on construction and holds the binder Android returns; binder is null until
 * connected, after a disconnect and after stop.
 */
package app.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A link to a service bound through a context when made; stop() unbinds it.
 */
public class BoundServiceLink implements ServiceLink, ServiceConnection {
    public final Context context;
    public IBinder binder;

    public BoundServiceLink(Context context, Intent service) {
        this.context = context;
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives later through
        // onServiceConnected, not from this call.
        context.bindService(service, this, Context.BIND_AUTO_CREATE);
    }

    public void stop() {
        context.unbindService(this);
        binder = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
