/*
 * Two body-text blocks that fill the width and scroll vertically. ContentText draws a plain
 * string. TermsText first parses HTML into an AnnotatedString whose links are styled and
 * clickable, then draws it the same way.
 */
package com.a2a.wallet.components.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/** Plain body text, padded and scrollable when longer than the screen. */
@Composable
fun ContentText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Scroll comes before padding, so the 16dp padding is part of the scrolled content and moves
    // with the text.
    Text(
        text = text,
        style = MaterialTheme.typography.body1,
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    )
}

/**
 * [terms] given as HTML, shown with its formatting; links are underlined in the primary colour
 * and open on tap. Padded and scrollable like [ContentText].
 */
@Composable
fun TermsText(
    terms: String,
    modifier: Modifier = Modifier,
) {
    // The colour is read here because the remember block cannot read the composable theme.
    val linkColor = MaterialTheme.colors.primary
    // Keyed on both, so the HTML is parsed again only when the text or the primary colour changes,
    // not on each recomposition.
    val html = remember(terms, linkColor) {
        AnnotatedString.fromHtml(
            htmlString = terms,
            linkStyles = TextLinkStyles(
                style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
            )
        )
    }
    Text(
        text = html,
        style = MaterialTheme.typography.body1,
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    )
}
