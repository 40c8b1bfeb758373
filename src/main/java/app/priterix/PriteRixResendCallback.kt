package app.priterix

/**
 * What the order detail's PriteRix row hands its resend action to (the order detail adapter passes it on
 * to [PriteRixResendViewHolder]; nothing is called on it yet).
 */
interface PriteRixResendCallback
