/*
 * Builds the request body for looking up options by id: each id becomes one "optionId" search
 * field inside a Model, which Gson serializes under "model".
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentOrOptionSummaryRequest(
    @SerializedName("model")
    val model: Model?
) : Serializable {
    companion object {
        /**
         * Returns the Model, not the request, so callers must wrap it themselves; an empty list
         * yields no fields, and duplicate ids repeat.
         */
        fun newInstance(optionIds: List<Int>): Model {
            val searchFields = arrayListOf<SearchFields>()
            optionIds.forEach {
                searchFields.add(SearchFields("optionId", it.toString()))
            }
            return Model(searchFields)
        }
    }
}
