// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): where stories come from.
package com.fentavio.peltedor

enum class PeltedorDataSource { API, Local }
