/*
 * Defines selector choices that turn into server values, with sealed gender and ID-type families
 * that each declare a Default choice.
 */
package selection

/** A choice in a selector, sent to the server as [toApiValue]. */
interface SelectableItem {
    fun toApiValue(): String
}

/** The gender selector's choice; [Default] until the user picks one. */
sealed class GenderType : SelectableItem {
    object Default : GenderType() {
        override fun toApiValue(): String = ""
    }
}

/** The identity document selector's choice; [Default] until the user picks one. */
sealed class IdType : SelectableItem {
    object Default : IdType() {
        override fun toApiValue(): String = ""
    }
}
