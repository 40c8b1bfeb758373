package appevents

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent

/** App events kept on the device between sessions, by the access token and app they belong to. */
class StoredEvents(val events: Map<AccessTokenAppIdPair, List<AppEvent>> = emptyMap())
