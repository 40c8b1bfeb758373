package maps.camera

/** Zooms the camera one step in. */
data object CameraZoomIn : CameraCommand

/** Zooms the camera one step out. */
data object CameraZoomOut : CameraCommand
