package app.browser;

/**
 * The object ObjectProvider makes anew on each call.
 */
public class ProvidedObject {
}
