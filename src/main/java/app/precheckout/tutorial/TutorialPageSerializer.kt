/*
 * Converts TutorialPage to and from a format's structured encoding by element index, using the
 * capitalized keys in the descriptor. deserialize loops over the indexes the decoder reports,
 * keeps null for any key that never appears, and builds the page once the decoder signals
 * DECODE_DONE. serialize writes every non-null field, and writes null fields only when the format
 * encodes defaults. childSerializers, deserialize and serialize all take the steps list serializer
 * from slot 7 of TutorialPage's lazy table, so element order in the descriptor, that table and the
 * constructor must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.tutorial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TutorialPageSerializer : GeneratedSerializer<TutorialPage> {
  /**
   * The count 8 must equal the number of addElement calls, and each element's position is the
   * index used by deserialize and serialize.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lcw.feature.precheckout.data.model.tutorial.TutorialPage", this, 8).apply {
    // True marks each element optional, so a missing key leaves its field null instead of failing.
    addElement("BottomButtonLogin", true)
    addElement("BottomButtonSignUp", true)
    addElement("BottomButtonStartShopping", true)
    addElement("CountryId", true)
    addElement("Culture", true)
    addElement("RegionId", true)
    addElement("TopButton", true)
    addElement("TutorialSteps", true)
  }

  /**
   * Returns one nullable serializer per element in descriptor order, so entry 3 is the nullable
   * Long serializer for CountryId.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = TutorialPage.childSerializers()
    val loginSerializer = String.serializer().nullable
    val signUpSerializer = String.serializer().nullable
    val startShoppingSerializer = String.serializer().nullable
    val countryIdSerializer = Long.serializer().nullable
    val cultureSerializer = String.serializer().nullable
    val regionIdSerializer = Long.serializer().nullable
    val topButtonSerializer = String.serializer().nullable
    // The !! holds only while slot 7 is set in TutorialPage's table; the cast to KSerializer<Any>
    // lets nullable wrap it.
    val tutorialStepsSerializer = (lazySerializers[7]!!.value as KSerializer<Any>).nullable
    return arrayOf(loginSerializer, signUpSerializer, startShoppingSerializer, countryIdSerializer,
        cultureSerializer, regionIdSerializer, topButtonSerializer, tutorialStepsSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): TutorialPage {
    // All reads below happen on this composite decoder between beginStructure and endStructure.
    val dec = decoder.beginStructure(descriptor)
    val lazySerializers = TutorialPage.childSerializers()
    var bottomButtonLogin: String? = null
    var bottomButtonSignUp: String? = null
    var bottomButtonStartShopping: String? = null
    var countryId: Long? = null
    var culture: String? = null
    var regionId: Long? = null
    var topButton: String? = null
    var tutorialSteps: List<TutorialStep>? = null

    do {
      // Indexes come in input order, not declaration order; if one is reported twice, the later
      // assignment replaces the earlier value.
      when(val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          break
        }
        0 -> bottomButtonLogin = dec.decodeNullableSerializableElement(descriptor, 0,
            String.serializer(), bottomButtonLogin)
        1 -> bottomButtonSignUp = dec.decodeNullableSerializableElement(descriptor, 1,
            String.serializer(), bottomButtonSignUp)
        2 -> bottomButtonStartShopping = dec.decodeNullableSerializableElement(descriptor, 2,
            String.serializer(), bottomButtonStartShopping)
        3 -> countryId = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer(),
            countryId)
        4 -> culture = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(),
            culture)
        5 -> regionId = dec.decodeNullableSerializableElement(descriptor, 5, Long.serializer(),
            regionId)
        6 -> topButton = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(),
            topButton)
        // The list serializer comes from the shared lazy table, so each decode reuses the stored
        // instance instead of building a new one.
        7 -> tutorialSteps = dec.decodeNullableSerializableElement(descriptor, 7,
            lazySerializers[7]!!.value as KSerializer<List<TutorialStep>?>, tutorialSteps)
        else -> throw UnknownFieldException(index)
      }
    } while(true)
    dec.endStructure(descriptor)
    // Arguments are positional in constructor order; for input holding only CountryId 90, the
    // result has countryId 90 and every other field null.
    return TutorialPage(bottomButtonLogin, bottomButtonSignUp, bottomButtonStartShopping, countryId,
        culture, regionId, topButton, tutorialSteps)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, value: TutorialPage) {
    val output = encoder.beginStructure(descriptor)
    val lazySerializers = TutorialPage.childSerializers()
    // With a null bottomButtonLogin, nothing is written for BottomButtonLogin unless the format
    // encodes defaults, in which case an explicit null is written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.bottomButtonLogin != null) {
      output.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
          value.bottomButtonLogin)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.bottomButtonSignUp != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
          value.bottomButtonSignUp)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.bottomButtonStartShopping != null) {
      output.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
          value.bottomButtonStartShopping)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.countryId != null) {
      output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.countryId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.culture != null) {
      output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.culture)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.regionId != null) {
      output.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.regionId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.topButton != null) {
      output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.topButton)
    }
    // The cast gives the list serializer the nullable type that encodeNullableSerializableElement
    // expects.
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.tutorialSteps != null) {
      output.encodeNullableSerializableElement(descriptor, 7,
          lazySerializers[7]!!.value as KSerializer<List<TutorialStep>?>,
          value.tutorialSteps)
    }
    output.endStructure(descriptor)
  }
}
