// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves: the Gson type of an update-MSISDN answer (the shrinker named it v_2).
package com.mirovia

import com.google.gson.reflect.TypeToken
import com.mirovia.turkiye.models.general.MPResponse

class v_2 : TypeToken<MPResponse>()
