package app.discounts

/** The campaign coupons answer that the discounts screen shows. */
internal typealias MyDiscountsResponse = coupon2.CampaignCouponResponse
