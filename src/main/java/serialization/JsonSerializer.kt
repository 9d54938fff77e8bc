/*
 * Shares one Json instance that skips keys the target class lacks.
 */
package serialization

import kotlinx.serialization.json.Json

/** The Json used to put objects into route arguments and read them back. */
object JsonSerializer {
    val instance: Json = Json { ignoreUnknownKeys = true }
}
