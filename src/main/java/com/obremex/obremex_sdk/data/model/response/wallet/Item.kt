package com.obremex.obremex_sdk.data.model.response.wallet

/** An item of a wallet payment's order (no field of it is read). */
class Item
