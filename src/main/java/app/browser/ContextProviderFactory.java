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
        Context context = this.contextProvider.get();
        AppContext appContext = new AppContext(context);
        return appContext;
    }
}
