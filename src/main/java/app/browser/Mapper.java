/*
 * A function from F to T in which both the input and the result may be null.
 */
package app.browser;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Mapper<F, T> {
    @NullableDecl
    T apply(@NullableDecl F f);
}
