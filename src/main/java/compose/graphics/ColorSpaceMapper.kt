/*
 * Converts a colour space definition into an android.graphics.ColorSpace. Each known named space
 * maps to its platform constant. BT.2020 HLG and PQ map to named constants only from Android 14.
 * Any other RGB space is rebuilt as a ColorSpace.Rgb from its model id, primaries and white point,
 * and anything else, including null, becomes sRGB.
 */
package compose.graphics

import android.graphics.ColorSpace
import android.os.Build
import colorspaces.ColorSpaceDefinition
import colorspaces.KnownColorSpaces
import colorspaces.RgbSpace

object ColorSpaceMapper {
	@JvmStatic
	fun toAndroidColorSpace(colorSpace: ColorSpaceDefinition?): ColorSpace {
		// Cases are matched by equality against the KnownColorSpaces instances.
		return when (colorSpace) {
			KnownColorSpaces.srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
			KnownColorSpaces.aces -> ColorSpace.get(ColorSpace.Named.ACES)
			KnownColorSpaces.acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
			KnownColorSpaces.adobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
			KnownColorSpaces.bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
			KnownColorSpaces.bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
			KnownColorSpaces.cieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
			KnownColorSpaces.cieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
			KnownColorSpaces.dciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
			KnownColorSpaces.displayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
			KnownColorSpaces.extendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
			KnownColorSpaces.linearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
			KnownColorSpaces.linearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
			KnownColorSpaces.ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
			KnownColorSpaces.proPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
			KnownColorSpaces.smpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
			else -> {
				// The HLG and PQ named constants exist only from API 34. Below that, these spaces
				// take the general path further down.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					val newColorSpace = when (colorSpace) {
						KnownColorSpaces.bt2020Hlg ->
							ColorSpace.get(ColorSpace.Named.BT2020_HLG)

						KnownColorSpaces.bt2020Pq ->
							ColorSpace.get(ColorSpace.Named.BT2020_PQ)

						else -> null
					}
					if (newColorSpace != null) return newColorSpace
				}

				((colorSpace as? RgbSpace)?.run {
					val whitePointValues = whitePoint.toArray()

					// With parametric transfer parameters, the platform builds the curve itself
					// from a to f and gamma.
					val transferParams = transferParameters?.let {
						ColorSpace.Rgb.TransferParameters(
							it.a,
							it.b,
							it.c,
							it.d,
							it.e,
							it.f,
							it.gamma
						)
					}

					when {
						transferParams != null ->
							ColorSpace.Rgb(modelId, primaries, whitePointValues, transferParams)

						else ->
							ColorSpace.Rgb(
								modelId,
								primaries,
								whitePointValues,
								TransferFunctionAdapter(
									0, oetf
								),
								TransferFunctionAdapter(
									1, eotf
								),
								min,
								max
							)
					}
				}
					?:
					ColorSpace.get(ColorSpace.Named.SRGB))
			}
		}
	}

}
