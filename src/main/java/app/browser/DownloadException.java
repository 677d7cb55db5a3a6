/*
 * A checked exception that passes a message, a cause, or both straight to Exception.
 */
package app.browser;

public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(Exception e) {
        super(e);
    }

    public DownloadException(String message, Throwable ex) {
        super(message, ex);
    }
}
