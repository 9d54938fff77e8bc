/*
 * Holds one input field's display state. Screens replace it with a copy holding the changed
 * fields. The mask constructor and copy$default let Java build or copy it with Kotlin's defaults,
 * one bit per parameter in order: 1 labelRes, 2 hintRes, 4 text, 8 isError, 16 isFilled, 32
 * errorRes, 64 amount. With mask 36, the constructor sets text to "" and errorRes to 0, and takes
 * the rest as passed.
 */
package core

import kotlinx.serialization.Serializable

/** What an input field shows: its label, text, error state and error text. */
@Serializable
data class TextFieldState(
    val labelRes: Int = 0,
    val hintRes: Int = 0,
    /** A field given no callback writes what is typed here, so the view model holding it reads it. */
    var text: String = "",
    val isError: Boolean = false,
    val isFilled: Boolean = false,
    val errorRes: Int = 0,
    val amount: Double = 0.0,
) {
    /** Java callers: each set bit of [mask] gives that parameter its default. */
    constructor(
        labelRes: Int,
        hintRes: Int,
        text: String?,
        isError: Boolean,
        isFilled: Boolean,
        errorRes: Int,
        amount: Double,
        mask: Int,
    ) : this(
        if (mask and 1 != 0) 0 else labelRes,
        if (mask and 2 != 0) 0 else hintRes,
        if (mask and 4 != 0) "" else text!!,
        if (mask and 8 != 0) false else isError,
        if (mask and 16 != 0) false else isFilled,
        if (mask and 32 != 0) 0 else errorRes,
        if (mask and 64 != 0) 0.0 else amount,
    )

    /**
     * Depends on isError alone; errorRes and text play no part.
     */
    val isValid: Boolean get() = !isError

    /**
     * With mask 123 (every bit but 4), copy$default keeps all of state's fields and takes only
     * text from its arguments. If bit 4 is clear and text is null, the call throws at text!!.
     */
    companion object {
        /** Java callers: each set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun `copy$default`(
            state: TextFieldState,
            labelRes: Int,
            hintRes: Int,
            text: String?,
            isError: Boolean,
            isFilled: Boolean,
            errorRes: Int,
            amount: Double,
            mask: Int,
        ): TextFieldState = TextFieldState(
            if (mask and 1 != 0) state.labelRes else labelRes,
            if (mask and 2 != 0) state.hintRes else hintRes,
            if (mask and 4 != 0) state.text else text!!,
            if (mask and 8 != 0) state.isError else isError,
            if (mask and 16 != 0) state.isFilled else isFilled,
            if (mask and 32 != 0) state.errorRes else errorRes,
            if (mask and 64 != 0) state.amount else amount,
        )
    }
}
