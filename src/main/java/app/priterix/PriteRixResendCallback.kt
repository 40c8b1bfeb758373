package app.priterix

/**
 * What the order detail's PriteRix row hands its resend action to (the order detail adapter passes it on
 * to [PriteRixResendViewHolder], whose resend link calls it).
 */
interface PriteRixResendCallback {
    fun resendClick()
}
