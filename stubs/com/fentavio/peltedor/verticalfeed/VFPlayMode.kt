// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): how the vertical
// feed plays a group, by the value a deep link gives ("default", "feed", "feedgroup").
package com.fentavio.peltedor.verticalfeed

enum class VFPlayMode(val value: String) {
    Default("default"), Feed("feed"), FeedGroup("feedgroup");

    companion object {
        /** The mode named by [value]; any other value gives [Default]. */
        fun getFromValue(value: String): VFPlayMode = entries.firstOrNull { it.value == value } ?: Default
    }
}
