package video

/** Whether the home lists' videos play with sound (ON) or muted (OFF). */
enum class VolumeState {
    ON,
    OFF,
}
