/*
 * Draws every given place as a map pin at its latitude and longitude, labelled with its name,
 * filling the whole screen.
 */
package com.a2a.wallet.features.settings.ui.locator.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.a2a.wallet.domain.ATM
import device.MapPin
import device.PlacesMap

/** The places as pins on the map. */
@Composable
fun MapScreen(places: List<ATM>) {
    PlacesMap(places.map { MapPin(it.latitude, it.longitude, it.name) }, Modifier.fillMaxSize())
}
