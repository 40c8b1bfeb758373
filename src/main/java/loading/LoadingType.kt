package loading

/** Whether a load counts towards the screen's loading indicator ([Default]) or not ([None]). */
enum class LoadingType {
    None,
    Default
}
