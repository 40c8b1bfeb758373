// Part of the stand-in for the MasterPass Türkiye payment SDK: the Gson type tokens its response
// callback reads a payment and a link-to-merchant answer with (the answer wraps the call's result).
package com.mirovia

import com.google.gson.reflect.TypeToken
import com.mirovia.turkiye.models.general.MPResponse

class PaymentResponseTypeToken : TypeToken<MPResponse>()

class LinkToMerchantResponseTypeToken : TypeToken<MPResponse>()
