/*
 * Contract for an object whose name can be read and changed.
 */
package app.core;

public interface Nameable {
    String getName();

    void setName(String name);
}
