// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: the form store and
// manager that LorroviaDI's form module makes (no member of theirs is called in the tree).
package com.lorrovia.sdk.ubform.sdk.passiveForm

import com.lorrovia.sdk.ubform.db.LorroviaDAO
import com.lorrovia.sdk.ubform.net.PassiveFormService

internal class PassiveFormStore(val service: PassiveFormService, val dao: LorroviaDAO)

internal class PassiveFormManager(val store: PassiveFormStore)
