/*
 * A camera side effect that carries the text shown in a permission-denied toast.
 */
package app.camera

data class ShowPermissionDeniedToast(val message: String) : CameraSideEffect
