package app.browser;

/** A media period that loads in steps, asking its callback before each, until released. */
public class LoadingMediaPeriod {

    public interface Callback {
        void onContinueLoading(LoadingMediaPeriod source);
    }

    public final Callback callback;
    /**
     * False until the period is released; nothing here sets it back.
     */
    public boolean released;

    public LoadingMediaPeriod(Callback callback) {
        this.callback = callback;
    }
}
