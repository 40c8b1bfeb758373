package app.ui.state

import app.time.TimeProvider
import org.json.JSONObject

/** Reads the remote crash-report settings out of their JSON (app.core2.CommonHelper writes it). */
interface AmountInfoDto {
    fun parseRemoteSettings(timeProvider: TimeProvider, json: JSONObject): SettingsData
}
