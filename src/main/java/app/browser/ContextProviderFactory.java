/*
 * A factory whose get wraps the Context taken from the injected provider in a new AppContext, so
 * each call builds a fresh wrapper.
 */
package app.browser;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory {

    public final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new AppContext(this.contextProvider.get());
    }
}
