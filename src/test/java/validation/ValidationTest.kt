/*
 * Runs table-driven checks of the input rules: check applies a rule to each input and expected
 * pair and names the failing input in the assertion message.
 */
package validation

import org.junit.Assert.assertEquals
import org.junit.Test
import strings.hasContent

class ValidationTest {
    private fun <T> check(rule: (T) -> Boolean, vararg cases: Pair<T, Boolean>) =
        cases.forEach { (input, expected) -> assertEquals("$input", expected, rule(input)) }

    @Test
    fun acceptedAndRefusedInputs() {
        // Repeated digits such as 1111 pass while the runs 1234 and 9876 fail, and only exactly
        // four digits are accepted.
        check(::isValidPin, "1357" to true, "1111" to true, "1234" to false, "9876" to false,
            "123" to false, "12345" to false, "12a4" to false, "" to false)
        check(::isValidMobile, "0791234567" to true, "079123456" to false, "1791234567" to false,
            "07912345a7" to false, "" to false)
        check(::isValidAmount, "10" to true, "0.5" to true, "0" to false, "-3" to false, "abc" to false, "" to false)
        check(::isValidText, "a" to true, " " to false)
        check(String::isValidPassword, "abcd1234" to true, "abcdefgh" to false, "12345678" to false, "ab12" to false)
        check(String::isBlankText, " " to true, "x" to false)
        check(String::hasContent, "x" to true, "  " to false)
    }
}
