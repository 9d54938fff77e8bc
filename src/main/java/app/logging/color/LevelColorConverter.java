/*
 * Chooses a color code string for a log record from the style number held in level, where every
 * style but 0 gives a fixed code.
 */
package app.logging.color;

import converters.ConverterBase;

import events.LogRecord;

public class LevelColorConverter extends ConverterBase {
    public int level;

    // Returns an ANSI color code; case 0 picks it from the record's level.
    @Override
    public String convert(Object record) {
        switch (this.level) {
            case 0:
                // Only case 0 reads the record, and it must be a LogRecord or the cast throws
                // ClassCastException.
                int recordLevel = ((LogRecord) record).getHeader().level;
                // Record levels 20000, 30000 and 40000 give 34, 31 and 1;31, and any other value,
                // such as 10000, falls through to 39.
                if (recordLevel != 20000) {
                    if (recordLevel != 30000) {
                        if (recordLevel != 40000) {
                            return "39";
                        }
                        return "1;31";
                    }
                    return "31";
                }
                return "34";
            case 1:
                return "30";
            case 2:
                return "1;34";
            case 3:
                return "1;32";
            case 4:
                return "1;31";
            case 5:
                return "1;33";
            case 6:
                return "1;30";
            case 7:
                return "35";
            // Any level above 7 or below 0 yields 37.
            default:
                return "37";
        }
    }
}
