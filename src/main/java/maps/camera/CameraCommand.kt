package maps.camera

/** Where a store map's camera moves: the map views turn each command into their SDK's camera update. */
sealed interface CameraCommand
