package app.browser;

/** Stand-in for the details Fetch2 gives with an error, as app.browser names them. */
public final class ErrorDetails {
    public static final class Info {
        public final String message;

        public Info(String message) {
            this.message = message;
        }
    }
}
