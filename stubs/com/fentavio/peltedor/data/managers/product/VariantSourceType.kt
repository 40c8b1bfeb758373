// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// where a product variant comes from. No caller names an entry, so none is written yet.
package com.fentavio.peltedor.data.managers.product

enum class VariantSourceType
