/*
 * Tells whether a string has any character other than whitespace.
 */
package strings

fun String.hasContent(): Boolean = isNotBlank()
