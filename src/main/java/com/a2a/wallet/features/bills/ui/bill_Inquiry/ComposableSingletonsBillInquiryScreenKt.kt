/*
 * Holds one composable lambda that shows a given string as semi-bold 18sp text in the primary
 * colour and app font, for use as the content of an animated view that switches on that string.
 */
package com.a2a.wallet.features.bills.ui.bill_Inquiry

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.PRIMARY
import theme.fontFamily

/**
 * Vals in an object are built once, so every caller shares the same lambda.
 */
object ComposableSingletonsBillInquiryScreenKt {
  // Content of an AnimatedContent that shows the current text
  val lambda: @Composable AnimatedVisibilityScope.(String) -> Unit = { text ->
    Text(
        text = text,
        style = TextStyle(
            color = PRIMARY,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily
        )
    )
  }
}
