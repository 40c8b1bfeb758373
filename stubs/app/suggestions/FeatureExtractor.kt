// Stand-in for the Facebook SDK's suggested-events feature extraction as the click task calls it
// (facebook-core's own is internal to the library). Dense features come from the SDK's downloaded
// model rules, which this machine never has, so there are none and no prediction is made; the text
// feature is the button's text with the screen and app names; predictions made are kept per button text.
package app.suggestions

import org.json.JSONObject

object FeatureExtractor {
    private val predictions = HashMap<String, String>()

    @JvmStatic
    fun getDenseFeatures(appName: String, viewData: JSONObject): FloatArray? = null

    @JvmStatic
    fun getTextFeature(buttonText: String, screenName: String, appName: String): String =
        "$appName | $screenName, $buttonText".lowercase()

    @JvmStatic
    fun savePrediction(prediction: String, buttonText: String, denseFeatures: FloatArray) {
        synchronized(predictions) { predictions[buttonText] = prediction }
    }
}
