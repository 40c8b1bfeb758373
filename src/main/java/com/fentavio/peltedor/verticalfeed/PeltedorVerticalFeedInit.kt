package com.fentavio.peltedor.verticalfeed

import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig

/** What the vertical feed shows: the stories' id ([peltedorId]) and the feed's settings. */
data class PeltedorVerticalFeedInit(
    val peltedorId: String,
    val config: PeltedorVerticalFeedConfig = PeltedorVerticalFeedConfig(),
)
