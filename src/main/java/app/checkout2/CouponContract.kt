package app.checkout2

/** What the user does on the coupons sheet: apply or remove a code. */
interface CouponAction

/** What the coupons view model tells its sheet once a coupon request ends. */
interface CouponEvent
