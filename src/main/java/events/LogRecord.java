/*
 * Pairs a message with a header that holds its level. Both are set once in the constructor and
 * never change.
 */
package events;

/**
 * One logged message. Its header carries the level: 20000 info, 30000 warning, 40000 error.
 */
public class LogRecord {
    public static final class Header {
        public final int level;

        public Header(int level) {
            this.level = level;
        }
    }

    private final Header header;
    private final String message;

    /**
     * The level is wrapped in a new Header, so getHeader returns the same object for this record
     * on every call.
     */
    public LogRecord(int level, String message) {
        this.header = new Header(level);
        this.message = message;
    }

    public Header getHeader() {
        return this.header;
    }

    public String getMessage() {
        return this.message;
    }
}
