/*
 * Holds a tutorial page's button texts, country, region, culture and steps, with every field
 * nullable and null by default so any of them may be missing from input; TutorialPageSerializer
 * encodes it and reads the steps list serializer from the companion's lazy table.
 */
package app.precheckout.tutorial

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TutorialPageSerializer::class)
public data class TutorialPage(
  public val bottomButtonLogin: String? = null,
  public val bottomButtonSignUp: String? = null,
  public val bottomButtonStartShopping: String? = null,
  public val countryId: Long? = null,
  public val culture: String? = null,
  public val regionId: Long? = null,
  public val topButton: String? = null,
  public val tutorialSteps: List<TutorialStep>? = null
) {
  public companion object {
    // Lazily created element serializers by element index; only the tutorial steps list has one
    private val lazyChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TutorialStep.serializer()) })

    /**
     * Returns the same array on each call, and callers dereference slot 7 with !!, so that slot
     * must stay set.
     */
    public fun childSerializers(): Array<Lazy<KSerializer<*>>?> = TutorialPage.lazyChildSerializers
  }
}
