/*
 * Converts an array into a list holding the same elements in the same order.
 */
package navigation

fun <T> arrayToList(array: Array<T>): List<T> = array.toList()
