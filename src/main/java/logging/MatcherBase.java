/*
 * Minimal matcher life cycle: start only records an error saying that matchers must be named, stop
 * does nothing, and it never reports running.
 */
package logging;

import app.core.ComponentBase;
import app.core.LifeCycle;

public class MatcherBase extends ComponentBase implements LifeCycle {
    @Override
    public void start() {
        addError("All Matcher objects must be named");
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
