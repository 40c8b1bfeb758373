package app.sensor.store

import akamaicore.AkamaiSession

/**
 * The bot-protection sensor data that requests carry when the session asks for it, as the
 * bot-manager session has collected it (empty before it has any).
 */
class SensorDataStore {
    fun getSensorData(): String = AkamaiSession.sharedState["sensorData"] as String? ?: ""

    companion object {
        @JvmStatic
        val instance = SensorDataStore()
    }
}
