/*
 * Collects the error messages a component reports about itself, in the order added, in one list
 * that is never replaced.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the logging components: keeps the problems a component reports about itself.
 */
public class ComponentBase {
    public final List<String> errors = new ArrayList<>();

    public void addError(String message) {
        this.errors.add(message);
    }
}
