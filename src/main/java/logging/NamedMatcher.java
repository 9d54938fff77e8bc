/*
 * Contract for a named matcher with a life cycle that tests single events.
 */
package logging;

import app.core.LifeCycle;
import app.core.Nameable;

public interface NamedMatcher<E> extends Nameable, LifeCycle {
    String getName();

    void setName(String name);

    boolean matches(E event);
}
