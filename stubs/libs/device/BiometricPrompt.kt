// Stand-in for the device's biometric prompt (there is no fingerprint sensor here): a plain dialog
// whose buttons give the answer the sensor would, a pass or a refusal.
package device

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.a2a.bea_wallet.R

@Composable
fun BiometricPrompt(onPass: () -> Unit, onRefuse: () -> Unit) {
    // A tap on the pass button stands for a matching fingerprint, since no sensor is ever read.
    AlertDialog(
        onDismissRequest = onRefuse,
        title = { Text(stringResource(R.string.biometric_prompt_title)) },
        confirmButton = { TextButton(onClick = onPass) { Text(stringResource(R.string.biometric_prompt_pass)) } },
        dismissButton = { TextButton(onClick = onRefuse) { Text(stringResource(R.string.cancel)) } },
    )
}
