/*
 * Carries a nullable success code and an error description and code.
 */
package pelriro.model

import kotlinx.serialization.Serializable

@Serializable
data class ResultItem (val successCode: Int?, val errorDesc: String?, val errorCode: String?)
