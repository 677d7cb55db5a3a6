package app.browser;

/** Receives a format from a sample stream; the streams here carry samples only. */
public class FormatHolder {
}
