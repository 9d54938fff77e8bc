// Stand-in for the phone's camera with its QR decoder (there is no camera here): in place of the
// preview it shows a field for the text a QR code would hold, and Scan hands that text on as read.
package device

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Calls [onDecoded] with the text read, empty when nothing was. */
@Composable
fun QrCamera(modifier: Modifier = Modifier, onDecoded: (String) -> Unit) {
    var text by remember { mutableStateOf("") }
    Column(modifier) {
        OutlinedTextField(value = text, onValueChange = { text = it }, label = { Text("Camera (stand-in): QR text") })
        Button(onClick = { onDecoded(text) }) { Text("Scan") }
    }
}
