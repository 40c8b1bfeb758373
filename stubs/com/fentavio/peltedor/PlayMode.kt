// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): how stories play.
package com.fentavio.peltedor

enum class PlayMode { Default }
