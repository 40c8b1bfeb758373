package com.obremex.obremex_sdk.data.model.response.wallet

/** The billing data of a wallet payment key's claims (no field of it is read). */
class BillingData
