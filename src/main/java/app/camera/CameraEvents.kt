package app.camera

/** What the evaluation camera screen tells its view model. */
sealed interface EvaluationCameraEvent

/** The name the photo events are declared under. */
typealias CameraEvent = EvaluationCameraEvent

/** The captured photo is given up for a new one. */
data object ImageConfirmedEvent : EvaluationCameraEvent

/** The captured photo is kept for the evaluation. */
data object SaveImageEvent : EvaluationCameraEvent

data object GalleryClickEvent : EvaluationCameraEvent

/** The camera permission was refused. */
data object InitializeEvent : EvaluationCameraEvent

data object NoOpEvent : EvaluationCameraEvent

/** One-time effects of the evaluation camera view model. */
sealed interface EvaluationCameraUiEffect

/** The name the permission effect is declared under. */
typealias CameraSideEffect = EvaluationCameraUiEffect

data object OpenGalleryEffect : EvaluationCameraUiEffect

/** The photo is stored: the screen hands its result back and closes. */
data object CompleteEffect : EvaluationCameraUiEffect
