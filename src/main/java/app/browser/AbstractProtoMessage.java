package app.browser;

import java.io.IOException;

/** Base of the messages of TriStateMessage's runtime: each writes itself to a ProtoWriter. */
public abstract class AbstractProtoMessage implements ProtoMessage {
    /**
     * Writing may fail with the writer's IOException.
     */
    public abstract void writeTo(ProtoWriter output) throws IOException;

    /** Builder of this runtime. */
    public abstract static class Builder implements ProtoMessage.Builder {
        /**
         * Merges the fields read from input into this builder and returns a builder.
         */
        public abstract Builder mergeFromInput(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException;
    }
}
