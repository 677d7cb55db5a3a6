package app.browser;

import java.util.HashSet;
import java.util.Set;

/**
 * The field numbers that a parse keeps as extensions of ContentMessage. A number not listed here
 * and not declared by the message stays an unknown field.
 */
public class ExtensionLookup {
    /**
     * Empty unless filled in, so every undeclared field stays unknown.
     */
    public final Set<Integer> numbers = new HashSet<>();
}
