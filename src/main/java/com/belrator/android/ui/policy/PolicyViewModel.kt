/*
 * Exposes two FilterLiveData holders, one for the privacy contract and one for the illuminating
 * policy, backed by a policy repository given at construction.
 */
package com.belrator.android.ui.policy

import base.BaseViewModel2
import com.belrator.android.network.entity.GetPrivacyContractEntity
import com.belrator.android.network.entity.IlluminatingPolicyEntity
import livedata.FilterLiveData
import policy.PolicyRepository

class PolicyViewModel(private val policyRepository: PolicyRepository) : BaseViewModel2() {

    val privacyContract = FilterLiveData<GetPrivacyContractEntity>()
    val illuminatingPolicy=FilterLiveData<IlluminatingPolicyEntity>()
}
