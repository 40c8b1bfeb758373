package app.ordertracking

 /**
  * Only initialEmail and initialPhoneNumber have defaults; geoPhoneList has no fixed element type.
  */
 data class ViewState(
    val orderTrackingDesc: String,
    val phoneHint: String,
    val emailHint: String,
    val phoneText: String,
    val emailText: String,
    val initialEmail: String?=null,
    val initialPhoneNumber: String?=null,
    val orderTrackingHeader:String,
    val orderNumberAndShipment:String,
    val check:String,
    val areaCode:String,
    val phoneRequireErrorText:String,
    val phoneRegexErrorText:String,
    val phonePattern:String,
    val phoneRegex:String,
    val isGeoBlockingEnabled:Boolean,
    val isShowEmailOpt:Boolean,
    val isShowPhoneOpt:Boolean,
    val geoPhoneList: ArrayList<*>
)
