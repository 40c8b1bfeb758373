// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): the SDK's log
// levels, from the most to the least verbose.
package com.fentavio.peltedor.log

enum class PeltedorLogLevel { DEBUG, WARNING, ERROR, OFF }
