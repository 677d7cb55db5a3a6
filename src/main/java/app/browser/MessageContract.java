package app.browser;

/** The type that ContentMessage and its builder have in common. */
public interface MessageContract {
}
