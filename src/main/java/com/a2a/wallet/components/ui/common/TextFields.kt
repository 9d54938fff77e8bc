/*
 * Gives each screen its own named text field, while all of them render through StateTextField,
 * which draws a TextFieldState as an outlined field with a label, a hint and an error line. The
 * wrappers differ only in which parameters they expose and how they map them onto it. A wrapper
 * given a callback leaves the text to the caller, so an edit shows only once the caller changes
 * the state. TextInput, and CommonTextField or InputField without a callback, let the field hold
 * the text itself. DateField uses ReadOnlyField, which takes taps instead of typing.
 */
package com.a2a.wallet.components.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import core.TextFieldState

/**
 * The one text field behind every field name below. It shows [state]: the label from labelRes
 * (unless [label] is given), the hint from hintRes, the text, and when isError the error outline
 * with the errorRes text beneath. Edits go to [onValueChange]; with no callback the field keeps the
 * typed text itself, starting from the state's text, and writes it into [state] for the view model.
 * Input beyond [maxLength] is dropped, and [keyboardType], when given, replaces the one in
 * [keyboardOptions].
 */
@Composable
private fun StateTextField(
    state: TextFieldState,
    onValueChange: ((String) -> Unit)?,
    modifier: Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardType: KeyboardType? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int = Int.MAX_VALUE,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Only read when there is no callback; a new text from the state starts it afresh.
    val typed = remember(state.text) { mutableStateOf(state.text) }
    // Chooses what the field shows. With no callback it shows the remembered copy, a Compose state
    // that redraws the field when set. With a callback it shows the state's text, so an edit
    // appears only after the caller updates the state.
    val text = if (onValueChange == null) typed.value else state.text
    // The error line sits in this column under the field, so the caller's modifier places both
    // together while the field itself fills the column width.
    Column(modifier) {
        // The label and placeholder slots come from the state's resources and are left out when
        // those are 0. When keyboardType is given, only that property is replaced: options with
        // ImeAction.Done plus KeyboardType.Number keep Done and switch to a number keyboard.
        OutlinedTextField(
            value = text,
            onValueChange = { input ->
                val accepted = when {
                    // Worked example with maxLength 4. Typing into "12" to get "123" passes as is.
                    // Pasting so the input becomes "12345678" while the field holds "12" keeps
                    // "1234". Typing a fifth character into "1234" returns without any change.
                    // Deletions always pass, since they shorten the input.
                    input.length <= maxLength -> input
                    // A full field ignores more; a paste into a shorter one is cut to fit.
                    text.length >= maxLength -> return@OutlinedTextField
                    else -> input.take(maxLength)
                }
                if (onValueChange == null) {
                    // typed is set first so the field redraws with the new text, and state.text is
                    // set so the value also lives in the shared state. Because state.text is the
                    // remember key, the next composition rebuilds typed from it, holding the same
                    // accepted text.
                    typed.value = accepted
                    state.text = accepted
                } else onValueChange(accepted)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = label ?: textOf(state.labelRes),
            placeholder = textOf(state.hintRes),
            trailingIcon = trailingIcon,
            isError = state.isError,
            keyboardOptions = keyboardType?.let { keyboardOptions.copy(keyboardType = it) }
                ?: keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
        )
        // The message needs both an error and a resource, so an error with errorRes 0 shows only
        // the error outline.
        if (state.isError && state.errorRes != 0) {
            // Uses the theme's error colour and caption style, indented 16dp, matching the error
            // outline the field draws for isError.
            Text(
                text = stringResource(state.errorRes),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp)
            )
        }
    }
}

/** The string [res] as a text slot, or no slot when [res] is 0. */
private fun textOf(@StringRes res: Int): (@Composable () -> Unit)? =
    if (res == 0) null else { { Text(stringResource(res)) } }

/** Field for [state] (or [textFieldStateValue]) with an optional tappable drawable at the end. */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    state: TextFieldState? = null,
    textFieldStateValue: TextFieldState? = null,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    @DrawableRes trailingIcon: Int? = null,
    trailingIconOnClick: () -> Unit = {},
    trailingIconDescription: String? = null,
) = StateTextField(
    state = state ?: textFieldStateValue ?: TextFieldState(),
    onValueChange = onValueChange,
    modifier = modifier,
    singleLine = singleLine,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    trailingIcon = if (trailingIcon == null) null else {
        {
            // The icon slot exists only when a drawable is given, so trailingIconOnClick is never
            // called for a field without an icon.
            IconButton(onClick = trailingIconOnClick) {
                // A null trailingIconDescription leaves the icon without a spoken description for
                // accessibility services.
                Icon(painter = painterResource(trailingIcon), contentDescription = trailingIconDescription)
            }
        }
    },
)

/**
 * Field for [value] (or [state]). [isValidated] is accepted for its callers; the error display
 * follows the state's isError either way.
 */
@Composable
fun CommonTextField(
    modifier: Modifier = Modifier,
    value: TextFieldState? = null,
    state: TextFieldState? = null,
    onValueChanged: ((String) -> Unit)? = null,
    @Suppress("UNUSED_PARAMETER") isValidated: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardType: KeyboardType? = null,
) = StateTextField(
    state = value ?: state ?: TextFieldState(),
    onValueChange = onValueChanged,
    modifier = modifier,
    keyboardOptions = keyboardOptions,
    keyboardType = keyboardType,
    keyboardActions = keyboardActions,
)

/** Field for [state]; [label], when given, replaces the state's label. */
@Composable
fun CustomTextField(
    state: TextFieldState,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardType: KeyboardType? = null,
    label: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) = StateTextField(
    state = state,
    onValueChange = onValueChange,
    modifier = modifier,
    keyboardOptions = keyboardOptions,
    keyboardType = keyboardType,
    label = label,
)

/**
 * Field for state whose edits all go to onValueChange; singleLine false lets the text wrap over
 * several lines.
 */
@Composable
fun DefaultTextField(
    state: TextFieldState,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = StateTextField(
    state = state,
    onValueChange = onValueChange,
    modifier = modifier,
    singleLine = singleLine,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)

/** Field for [value] (or [state]); [keyboardType] sets the keyboard type, [suffix] sits at the end. */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    value: TextFieldState? = null,
    state: TextFieldState? = null,
    onValueChange: ((String) -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int = Int.MAX_VALUE,
    keyboardType: KeyboardType? = null,
    suffix: (@Composable () -> Unit)? = null,
) = StateTextField(
    state = value ?: state ?: TextFieldState(),
    onValueChange = onValueChange,
    modifier = modifier,
    keyboardOptions = keyboardOptions,
    keyboardType = keyboardType,
    keyboardActions = keyboardActions,
    maxLength = maxLength,
    trailingIcon = suffix,
)

/** Field for [value] with a number keyboard unless [keyboardType] says otherwise. */
@Composable
fun NumberInputField(
    value: TextFieldState,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = Int.MAX_VALUE,
    keyboardType: KeyboardType = KeyboardType.Number,
    trailingIcon: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) = StateTextField(
    state = value,
    onValueChange = onValueChange,
    modifier = modifier,
    keyboardOptions = keyboardOptions,
    keyboardType = keyboardType,
    maxLength = maxLength,
    trailingIcon = trailingIcon,
)

/** Field for [textFieldState] that reports no edits: it keeps what is typed itself. */
@Composable
fun TextInput(
    textFieldState: TextFieldState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardType: KeyboardType? = null,
    modifier: Modifier = Modifier,
) = StateTextField(
    state = textFieldState,
    onValueChange = null,
    modifier = modifier,
    keyboardOptions = keyboardOptions,
    keyboardType = keyboardType,
)

/**
 * Field for text. isEnabled false turns off typing and shows the field in its disabled colours;
 * while enabled, the callback receives every accepted edit.
 */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    text: TextFieldState,
    onValueChange: (String) -> Unit,
    isEnabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = StateTextField(
    state = text,
    onValueChange = onValueChange,
    modifier = modifier,
    enabled = isEnabled,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)

/**
 * Field for providedTextFieldState; input longer than maxLength is cut or ignored as
 * StateTextField does before onValueChange sees it.
 */
@Composable
fun UserTextField(
    modifier: Modifier = Modifier,
    providedTextFieldState: TextFieldState,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int = Int.MAX_VALUE,
) = StateTextField(
    state = providedTextFieldState,
    onValueChange = onValueChange,
    modifier = modifier,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    maxLength = maxLength,
)

/** Like [UserTextField], with [textType] as the keyboard type and an optional [label] slot. */
@Composable
fun UserTextFieldWithMeterInput(
    modifier: Modifier = Modifier,
    providedTextFieldState: TextFieldState,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = Int.MAX_VALUE,
    textType: KeyboardType? = null,
    label: (@Composable () -> Unit)? = null,
) = StateTextField(
    state = providedTextFieldState,
    onValueChange = onValueChange,
    modifier = modifier,
    keyboardOptions = keyboardOptions,
    keyboardType = textType,
    maxLength = maxLength,
    label = label,
)

/** Read-only field showing [value] under [label]; a tap calls [onClick] while [enabled]. */
@Composable
fun DateField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = ReadOnlyField(
    value = value,
    label = label,
    enabled = enabled,
    onClick = onClick,
    modifier = modifier,
)

/**
 * A field that cannot be typed into: it shows [value] under [label] and a tap anywhere on it
 * calls [onClick] while [enabled]. Shared with the dropdowns.
 */
@Composable
internal fun ReadOnlyField(
    value: String,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The outer box takes the size of the text field, so the cover below, sized with
    // matchParentSize, lies exactly over the field and its label. With no indication, a tap shows
    // no ripple.
    Box(modifier) {
        // readOnly keeps the keyboard from opening and the empty onValueChange discards any edit,
        // so only value changes what is shown.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = true,
            singleLine = true,
            label = { Text(label) },
            trailingIcon = trailingIcon,
        )
        // The text field would take the tap for focus, so a cover over it takes the tap instead.
        Box(
            Modifier
                .matchParentSize()
                .clickable(
                    enabled = enabled,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
        )
    }
}
