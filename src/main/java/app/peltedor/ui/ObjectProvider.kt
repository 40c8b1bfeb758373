package app.peltedor.ui

import kotlinx.serialization.json.Json

/** The JSON reader the stories' items parse their raw data with (unknown keys are skipped). */
object ObjectProvider {
    val initializer: () -> Json = { Json { ignoreUnknownKeys = true } }
}
