package mobile

/**
 * A mobile number form's view model as the merged suspend lambda calls it: it shows the error
 * message with the given string resource.
 */
interface MobileNumberViewModel {
    fun emitError(messageRes: Int)
}
