package app.browser;

/** Stand-in for the ads SDK's failure to load a creator out of the ads module. */
public final class RemoteLoadException extends Exception {
    public RemoteLoadException(Throwable cause) {
        super(cause);
    }
}
