package app.checkout2

/**
 * Callback taking a coupon code and forwarding it to the fragment's view model.
 */
class CouponCodeListener(
    private val owner: CouponBottomSheetFragment,
    private val kind: Int
) : Function1<String, Unit> {
    /**
     * The view model is looked up on every call, not captured once.
     */
    override fun invoke(code: String) {
        // Kind 0 applies the coupon, any other kind sends the second coupon action.
        when (kind) {
            0 -> owner.viewModel.handleAction(ApplyCouponClick(code))
            else -> owner.viewModel.handleAction(OnRemoveClick(code))
        }
    }
}
