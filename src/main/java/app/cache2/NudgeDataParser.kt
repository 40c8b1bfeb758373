/*
 * Turns a raw nudge JSON string into a NudgeResponse by swapping @{key} placeholders for values
 * from the config's userData, decoding with unknown keys ignored, then hiding groups whose
 * required user fields are missing and attaching the matching user data as extras. Any exception
 * is printed and yields null.
 */
package app.cache2

import app.peltedor.model.NudgeResponse
import com.fentavio.peltedor.BaseInit
import kotlinx.serialization.json.Json

class NudgeDataParser {
    private val lazyJson = lazy { Json { ignoreUnknownKeys = true } }

    fun parse(
        peltedorInit: BaseInit,
        input: String
    ): NudgeResponse? {
        try {
            var nudge = input

            if (peltedorInit.config.userData.isNotEmpty()) {
                // replace user data placeholders with the user data provided by the Peltedor Config
                val stringBuilder = StringBuilder()

                var i = 0

                // The non-greedy match makes "@{a}@{b}" yield the keys "a" and "b" rather than one
                // key "a}@{b".
                for (matchResult in """@\{(.+?)\}""".toRegex().findAll(nudge)) {
                    val placeHolderKey = matchResult.groupValues.getOrNull(1) ?: continue
                    stringBuilder.append(nudge.substring(i, matchResult.range.first))
                    val placeHolderValue: String? = peltedorInit.config.userData[placeHolderKey]

                    // A key not found in userData leaves the placeholder text unchanged.
                    if (placeHolderValue == null) {
                        stringBuilder.append(matchResult.value)
                    } else {
                        stringBuilder.append(placeHolderValue)
                    }


                    // Moves past the closing brace, so a match at 3..8 starts the next copied
                    // slice at 9.
                    i = matchResult.range.last + 1
                }

                // Copies the tail after the last match, or the whole string when nothing matched.
                stringBuilder.append(nudge.substring(i, nudge.length))

                nudge = stringBuilder.toString()
            }

            val nudgeData: NudgeResponse = lazyJson.value.decodeFromString(NudgeResponse.Companion, nudge)

            // Hide story group item if any of specified `user-fields` from Peltedor Config doesn't exists
            nudgeData.groups.forEach { storyGroupItem ->
                val userFields = storyGroupItem.userFields
                if (!userFields.isNullOrEmpty()) {
                    // A group needing ["age","city"] is hidden if either key is absent from
                    // userData.
                    storyGroupItem.hidden =
                        peltedorInit.config.userData.keys.isEmpty() || !peltedorInit.config.userData.keys.containsAll(
                            userFields
                        )
                    storyGroupItem.extras = peltedorInit.config.userData
                        .filterKeys { key -> userFields.contains(key) }
                }
            }

            return nudgeData
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
