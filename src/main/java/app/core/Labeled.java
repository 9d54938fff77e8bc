/*
 * Adds a string label to what Nameable requires of an implementer.
 */
package app.core;

public interface Labeled extends Nameable {
    String getLabel();
}
