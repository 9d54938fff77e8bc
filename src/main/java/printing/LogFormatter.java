/*
 * Formats one log record as a prefixed line ended by the platform's line separator.
 */
package printing;

import events.LogRecord;

public final class LogFormatter {
    /**
     * Appends one line: the prefix, then the record's message.
     */
    public static void format(StringBuilder sb, String prefix, LogRecord record) {
        sb.append(prefix).append(record.getMessage()).append(System.lineSeparator());
    }
}
