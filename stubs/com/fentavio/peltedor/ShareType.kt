// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): how a story is shared.
package com.fentavio.peltedor

enum class ShareType {
    Disabled;

    object ShareTypeDeserializer : EnumDeserializer<ShareType>("ShareType", entries, Disabled)
}
