/*
 * Offers the app's many button names, nearly all thin wrappers over one private filled button
 * fixed at full width and 48dp tall. Wrappers only rename parameters; where two names exist for
 * one input, the later parameter defaults to the earlier, so callers may pass either. For example
 * CommonButton(title = "OK", onClick = close) falls through both defaults, showing OK and calling
 * close. Only ElevatedRoundedCornerButton changes shape and elevation, and DefaultTextButton is a
 * separate borderless button.
 */
package com.a2a.wallet.components.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The one filled button behind every button name below: full width, 48dp tall, [text] centred.
 */
@Composable
private fun WalletButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    color: Color = MaterialTheme.colors.primary,
    shape: Shape = MaterialTheme.shapes.small,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
) {
    // contentColorFor gives the theme's matching on-colour for a theme colour, such as onPrimary
    // for primary, and the current content colour for any other colour.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = shape,
        elevation = elevation,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
            contentColor = contentColorFor(color)
        )
    ) {
        // Sets no style of its own, so it takes the button's text style and the content colour
        // chosen above.
        Text(text = text)
    }
}

/** Filled button in [color]; callers name its text [text] or [title]. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String = "",
    title: String = text,
    color: Color = MaterialTheme.colors.primary,
    onClick: () -> Unit,
) = WalletButton(text = title, onClick = onClick, modifier = modifier, color = color)

/**
 * This, DefaultButton and SubmitButton take the same inputs under different names and keep the
 * theme's primary colour, small shape and default elevation.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) = WalletButton(text = text, onClick = onClick, modifier = modifier)

/** Callers pass either [title] and [onClick] or [buttonLabel] and [onNextClicked]. */
@Composable
fun CommonButton(
    modifier: Modifier = Modifier,
    title: String = "",
    buttonLabel: String = title,
    onClick: () -> Unit = {},
    onNextClicked: () -> Unit = onClick,
) = WalletButton(text = buttonLabel, onClick = onNextClicked, modifier = modifier)

@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) = WalletButton(text = title, onClick = onClick, modifier = modifier)

/** Callers pass either [text] and [onClick] or [btnText] and [btnAction]. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    btnText: String = text,
    btnAction: () -> Unit = onClick,
) = WalletButton(text = btnText, onClick = btnAction, modifier = modifier)

@Composable
fun SubmitButton(
    modifier: Modifier = Modifier,
    text: String,
    onSubmit: () -> Unit,
) = WalletButton(text = text, onClick = onSubmit, modifier = modifier)

/** The filled button with fully rounded ends and a raised shadow. */
@Composable
fun ElevatedRoundedCornerButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) = WalletButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    shape = RoundedCornerShape(percent = 50),
    elevation = ButtonDefaults.elevation(defaultElevation = 6.dp, pressedElevation = 10.dp)
)

/** Borderless text-only button in the primary colour, full width. */
@Composable
fun DefaultTextButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // Unlike the filled buttons it sets no height, so its height comes from TextButton's own
    // minimum size.
    TextButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(text = title)
    }
}
