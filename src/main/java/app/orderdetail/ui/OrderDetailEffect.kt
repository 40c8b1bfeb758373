package orderdetail.ui

/**
 * A one-time effect of the order detail screen, handled by OrderEffectHandler.
 */
interface OrderDetailEffect
