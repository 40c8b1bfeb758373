/*
 * Holds one tutorial step with five nullable fields and gives it value semantics. equals and
 * hashCode both use description, expandedImageUrl, imageUrl, step and title, so equal steps always
 * hash alike.
 */
package app.precheckout.tutorial

import kotlinx.serialization.Serializable

/**
 * In the mask constructor, bits 1, 2, 4, 8 and 16 stand for description, expandedImageUrl,
 * imageUrl, step and title.
 */
@Serializable(with = TutorialStepSerializer::class)
public class TutorialStep(
    public val description: String? = null,
    public val expandedImageUrl: String? = null,
    public val imageUrl: String? = null,
    public val step: Int? = null,
    public val title: String? = null
) {
    // Used by the serializer: a field whose bit is not set in the seen mask stays null.
    public constructor(
        seen: Int,
        step: Int?,
        description: String?,
        expandedImageUrl: String?,
        imageUrl: String?,
        title: String?
    ) : this(
        if ((seen and 1) == 0) null else description,
        if ((seen and 2) == 0) null else expandedImageUrl,
        if ((seen and 4) == 0) null else imageUrl,
        if ((seen and 8) == 0) null else step,
        if ((seen and 16) == 0) null else title
    )

    /**
     * A reference match returns true at once; otherwise every field must match, with null equal
     * only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorialStep) return false

        if (this.description != other.description) {
            return false
        }
        if (this.expandedImageUrl != other.expandedImageUrl) {
            return false
        }
        if (this.imageUrl != other.imageUrl) {
            return false
        }
        if (this.step != other.step) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in equals order with factor 31, counting null as 0; a step with only
     * description "a" hashes to 97 * 31^4 = 89581537.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (this.description?.hashCode() ?: 0)
        result = 31 * result + (this.expandedImageUrl?.hashCode() ?: 0)
        result = 31 * result + (this.imageUrl?.hashCode() ?: 0)
        result = 31 * result + (this.step?.hashCode() ?: 0)
        result = 31 * result + (this.title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TutorialStep(description=$description, expandedImageUrl=$expandedImageUrl, imageUrl=$imageUrl, step=$step, title=$title)"
}
