package app.summary

import app.lists.ListResponse

/** Turns a list answer into its summary: how many entries it holds. */
object SummaryMapper {
    fun toSummary(response: ListResponse): Int = response.items.size
}
