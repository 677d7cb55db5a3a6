package app.browser;

/** The type that TriStateMessage and its builder have in common. */
public interface ProtoMessageOrBuilder {
}
