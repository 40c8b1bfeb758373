package cameraerrors

/** The camera's information can't be read. */
class CameraInfoUnavailableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
