// Stand-in for CameraX camera2's CameraCharacteristicsCompat as app/support3/CommonUtilsKt.kt's flash
// check (the library's FlashAvailabilityChecker, inlined there) reads it: its characteristics reader.
package camerastate

import cameracompat.CharacteristicsReader

class CameraCharacteristicsHolder(@JvmField val impl: CharacteristicsReader)
