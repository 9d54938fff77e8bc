// Stand-in for the map service (there is no map library or map tiles here): a plain area on which
// each pin stands at its latitude and longitude, scaled to the pins' bounds, with its title.
package device

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A place on the map. */
class MapPin(val latitude: Double, val longitude: Double, val title: String)

@Composable
fun PlacesMap(pins: List<MapPin>, modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier.background(MaterialTheme.colors.surface)) {
        val south = pins.minOfOrNull { it.latitude } ?: 0.0
        val north = pins.maxOfOrNull { it.latitude } ?: 0.0
        val west = pins.minOfOrNull { it.longitude } ?: 0.0
        val east = pins.maxOfOrNull { it.longitude } ?: 0.0
        pins.forEach { pin ->
            val x = if (east > west) (pin.longitude - west) / (east - west) else 0.5
            val y = if (north > south) (north - pin.latitude) / (north - south) else 0.5
            Box(Modifier.offset(x = (maxWidth - 120.dp) * x.toFloat(), y = (maxHeight - 24.dp) * y.toFloat())) {
                Text("📍 ${pin.title}")
            }
        }
    }
}
