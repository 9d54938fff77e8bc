/*
 * Maps one string to another; no null or empty rule set.
 */
package app.core;

public interface Transformer {
    String transform(String value);
}
