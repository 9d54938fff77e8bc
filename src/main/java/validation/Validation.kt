/*
 * Checks form input against the PIN, mobile, amount, text, password and e-mail rules; each check
 * returns false rather than throwing.
 */
package validation

/** Exactly four digits that are not a run going up or down by one, such as 1234 or 9876. */
fun isValidPin(pin: String): Boolean {
    if (pin.length != 4 || !pin.all { it.isDigit() }) return false
    // These are the differences between neighbours. 1357 gives {2} and passes, 1123 gives {0, 1}
    // and passes, and 4321 gives {-1} and fails.
    val steps = pin.zipWithNext { a, b -> b - a }.toSet()
    return steps != setOf(1) && steps != setOf(-1)
}

/** A local mobile number: ten digits starting with 07. */
fun isValidMobile(mobile: String): Boolean = mobile.length == 10 && mobile.startsWith("07") && mobile.all { it.isDigit() }

/** A number greater than zero. */
fun isValidAmount(amount: String): Boolean = (amount.toDoubleOrNull() ?: 0.0) > 0.0

/**
 * True when the text has any non-whitespace character, so an empty string fails.
 */
fun isValidText(text: String): Boolean = text.isNotBlank()

/** At least eight characters, with a letter and a digit among them. */
fun String.isValidPassword(): Boolean = length >= 8 && any { it.isLetter() } && any { it.isDigit() }

fun String.isBlankText(): Boolean = isBlank()

/** An e-mail address: a name, an @ and a domain with a dot, no spaces. */
fun isValidEmail(email: String): Boolean = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)
