package pelriro.profile

/** The profile screens' effect marker, declared in app.checkout.editinfo (ShowEditDialog and NavigateToCombine name it here). */
typealias ProfileEffect = app.checkout.editinfo.ProfileEffect
