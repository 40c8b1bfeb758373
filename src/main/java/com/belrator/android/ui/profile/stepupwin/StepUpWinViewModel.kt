/*
 * Holds mutable live data for a step-based campaign screen: the campaign result and status, a
 * steps result, a per-date list of steps, the selected date, and a coupon check result with a
 * validity flag.
 */
package com.belrator.android.ui.profile.stepupwin

import androidx.lifecycle.MutableLiveData
import com.belrator.android.network.entity.CheckCouponEntity
import com.belrator.android.network.entity.StepAndDateEntity
import com.belrator.android.network.entity.StepUpWinEntity
import com.belrator.android.network.entity.StepsEntity
import base.BaseViewModel2
import campaign.CampaignRepository
import campaign.StepUpWinRepository
import java.util.Date

class StepUpWinViewModel(
    private val stepUpWinRepository: StepUpWinRepository,
    private val campaignRepository: CampaignRepository
) : BaseViewModel2() {
    var stepUpWinResult = MutableLiveData<StepUpWinEntity>()
    var stepUpWinStatus = MutableLiveData<StepUpWinEntity>()
    var stepsResult = MutableLiveData<StepsEntity>()
    var stepsByDate = MutableLiveData<ArrayList<StepAndDateEntity>>()
    /**
     * Created without an initial value, so it holds null until a date is posted or set.
     */
    var selectedDate = MutableLiveData<Date>()

    var checkCouponResult = MutableLiveData<CheckCouponEntity>()
    var couponValid = MutableLiveData<Boolean>()
}
