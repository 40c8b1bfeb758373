package precheckout

import kotlinx.serialization.Serializable

/** What the home pages of a super app are asked for, sent JSON-encoded in the home pages request's q parameter. */
@Serializable
data class HomePageListRequest(
    val superAppId: Long,
)
