/*
 * One method, turning any value into its text form.
 */
package converters;

/**
 * Turns a value, such as a log record, into the text that stands for it.
 */
public abstract class ConverterBase {
    public abstract String convert(Object value);
}
