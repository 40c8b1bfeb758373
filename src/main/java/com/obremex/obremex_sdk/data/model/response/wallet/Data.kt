package com.obremex.obremex_sdk.data.model.response.wallet

/** The "data" object of a wallet payment's response (no field of it is read). */
class Data
