package result

/** Whether a load shows its errors ([Content]) or keeps them quiet ([None]). */
enum class LoadingMode {
    None,
    Content
}
