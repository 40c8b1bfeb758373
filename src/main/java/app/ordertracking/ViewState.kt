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
) {
    /**
     * The view model's form: each label under the name it builds it by, the country's phone code
     * and the route's email and phone; the phone rules and the country list come later.
     */
    constructor(
        baseConstraints: String,
        dataBindingLazy: String,
        fdbBuilder: String,
        preferredPairFactory: String,
        hasMore: String,
        monitorGifLayoutVisible: String,
        actualPrice: String,
        checkButtonText: String,
        depersonalizationThreshold: String,
        defaultLocale: String,
        baseSpecCode: String,
        orderNumber: String?,
        phone: String?,
    ) : this(
        orderTrackingDesc = baseConstraints,
        phoneHint = dataBindingLazy,
        emailHint = fdbBuilder,
        phoneText = preferredPairFactory,
        emailText = hasMore,
        initialEmail = orderNumber,
        initialPhoneNumber = phone,
        orderTrackingHeader = monitorGifLayoutVisible,
        orderNumberAndShipment = actualPrice,
        check = checkButtonText,
        areaCode = baseSpecCode,
        phoneRequireErrorText = depersonalizationThreshold,
        phoneRegexErrorText = defaultLocale,
        phonePattern = "",
        phoneRegex = "",
        isGeoBlockingEnabled = false,
        isShowEmailOpt = false,
        isShowPhoneOpt = false,
        geoPhoneList = ArrayList<Any>(),
    )

    /** The labels and the area code under the names the screen reads them by. */
    val baseConstraints: String get() = orderTrackingDesc
    val preferredPairFactory: String get() = phoneText
    val hasMore: String get() = emailText
    val checkButtonText: String get() = check
    val depersonalizationThreshold: String get() = phoneRequireErrorText
    val baseSpecCode: String get() = areaCode
}
