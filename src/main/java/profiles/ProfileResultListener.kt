package profiles

/** Told how installing the app's startup profile went. */
interface ProfileResultListener {
    fun onProfileCompressed()

    fun onResult(resultCode: Int, exception: Any?)
}
