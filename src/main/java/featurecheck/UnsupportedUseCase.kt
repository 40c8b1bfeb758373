/*
 * A FeatureStatus case that carries a QuickLookViewModel value.
 */
package featurecheck

data class UnsupportedUseCase(
    val unsupportedUseCase: QuickLookViewModel
): FeatureStatus
