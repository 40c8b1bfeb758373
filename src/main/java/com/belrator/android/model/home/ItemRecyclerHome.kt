/*
 * Describes one home-list row as a single class with many nullable slots, where each constructor
 * fills only the few slots its kind of row needs and sets all the others to null. The integer id
 * records which constructor built the instance, and so which slots carry data: for example, a row
 * built from a SearchListener gets id 3 and only iSearch is set. The class has no primary
 * constructor, so each secondary constructor assigns every val itself. After construction, only
 * id, spanCount and isFirstItemInGroup can change.
 */
package com.belrator.android.model.home

import com.belrator.android.network.entity.ContentEntity
import com.belrator.android.network.model.banner.Banner
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.network.model.banner.ShowCaseBanner
import com.belrator.android.network.model.category.Category
import com.belrator.android.network.model.category.CategoryMenu
import com.belrator.android.network.model.category.HomePageMenuItem
import ui.WarehouseType
import yg.BannerListener
import yg.BarcodeListener
import yg.CategoryListener
import yg.CategoryV2Listener
import yg.GetNowListener
import yg.HorizontalBannerListener
import yg.ItemClickListener
import yg.SearchListener
import yg.SearchV2Listener
import yg.SelectWarehouseListener
import yg.ShowCaseBannerListener
import yg.WarehouseListener

/**
 * No constructor sets isFirstItemInGroup, so it stays false until code outside these constructors
 * assigns it. Every other slot is fixed when the object is built, except id and spanCount, which
 * are vars.
 */
class ItemRecyclerHome {
    /**
     * The initial 0 never survives construction. Every constructor overwrites id, either with a
     * fixed number (1 to 10, 13, 14 or 15) or with a value from the caller, as in the general
     * constructor and the WarehouseType constructor.
     */
    var id: Int = 0
    val category: Category?
    val welcomeText: WelcomeText?
    val showCase: ArrayList<ShowCaseBanner>?
    var spanCount: Int

    /**
     * Each listener slot is filled only by the constructors that accept it, paired with its data
     * slot: iBanner goes with bannerList (id 2), iShowCaseBanner with showCase (id 4) and iGetNow
     * with wareHouseList (id 6).
     */
    val iShowCaseBanner: ShowCaseBannerListener?
    val bannerList: ArrayList<Banner>?
    val wareHouseList: List<OmniBanner>?
    val iBanner: BannerListener?
    val iSearch: SearchListener?
    val iSearchV2: SearchV2Listener?
    val iCategory: CategoryListener?
    val iGetNow: GetNowListener?
    val iselectWareHouse: SelectWarehouseListener?
    val iBarcode: BarcodeListener?
    val iHorizontalBanner: HorizontalBannerListener?
    val horizontalBannerList: ArrayList<HorizontalShowCaseBanner>?
    val storeName: String?
    val isClickCollect: Boolean?
    val isUrgentModeActive: Boolean?
    val warehouseListener: WarehouseListener?
    val categoryMenuV2: CategoryMenu?
    val iCategoryV2: CategoryV2Listener?
    val contentHeaderEntity: ContentEntity?
    val homePageMenuItem: HomePageMenuItem?

    var isFirstItemInGroup: Boolean = false

    /**
     * This constructor takes every slot directly, including id, so the caller chooses the row kind
     * and no check ties the filled slots to that id. The first nineteen parameters have no
     * default. The last six default to null. The parameter order differs from the field order
     * (storeName comes before wareHouseList, and homePageMenuItem before iCategoryV2), so named
     * arguments help keep values in the right slots.
     */
    constructor(
        id: Int,
        category: Category?,
        welcomeText: WelcomeText?,
        showCase: ArrayList<ShowCaseBanner>?,
        spanCount: Int,
        iShowCaseBanner: ShowCaseBannerListener?,
        bannerList: ArrayList<Banner>?,
        iBanner: BannerListener?,
        iSearch: SearchListener?,
        iCategory: CategoryListener?,
        iGetNow: GetNowListener?,
        iselectWareHouse: SelectWarehouseListener?,
        storeName: String?,
        wareHouseList: List<OmniBanner>?,
        isClickCollect: Boolean?,
        isUrgentModeActive: Boolean?,
        iBarcode: BarcodeListener?,
        horizontalBannerList: ArrayList<HorizontalShowCaseBanner>?,
        iHorizontalBanner: HorizontalBannerListener?,
        warehouseListener: WarehouseListener? = null,
        categoryMenuV2: CategoryMenu? = null,
        homePageMenuItem: HomePageMenuItem? = null,
        iCategoryV2: CategoryV2Listener? = null,
        contentHeaderEntity: ContentEntity? = null,
        iSearchV2: SearchV2Listener? = null
    ) {
        this.id = id
        this.category = category
        this.welcomeText = welcomeText
        this.showCase = showCase
        this.spanCount = spanCount
        this.iShowCaseBanner = iShowCaseBanner
        this.bannerList = bannerList
        this.iBanner = iBanner
        this.iSearch = iSearch
        this.iCategory = iCategory
        this.iGetNow = iGetNow
        this.iselectWareHouse = iselectWareHouse
        this.storeName = storeName
        this.wareHouseList = wareHouseList
        this.isClickCollect = isClickCollect
        this.isUrgentModeActive = isUrgentModeActive
        this.iBarcode = iBarcode
        this.horizontalBannerList = horizontalBannerList
        this.iHorizontalBanner = iHorizontalBanner
        this.warehouseListener = warehouseListener
        this.categoryMenuV2 = categoryMenuV2
        this.homePageMenuItem = homePageMenuItem
        this.iCategoryV2 = iCategoryV2
        this.contentHeaderEntity = contentHeaderEntity
        this.iSearchV2 = iSearchV2
    }

    /**
     * Welcome row, id 1, with only welcomeText set (it may be null). This constructor and the ones
     * taking a single ContentEntity?, BarcodeListener? or ItemClickListener? differ only in
     * parameter type, so a call with a bare null literal is ambiguous and the null must be given a
     * type.
     */
    constructor(welcomeText: WelcomeText?) {
        this.id = 1
        this.welcomeText = welcomeText
        // Every val must be assigned exactly once in each constructor because there is no primary
        // constructor. A new field therefore needs an assignment in every constructor, or the
        // class will not compile.
        category = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Content-header row, id 15, the highest fixed id used here; contentHeaderEntity is the only
     * slot it fills.
     */
    constructor(contentHeaderEntity: ContentEntity?) {
        this.id = 15
        this.contentHeaderEntity = contentHeaderEntity
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        homePageMenuItem = null
        iCategoryV2 = null
        categoryMenuV2 = null
    }

    /**
     * Banner row, id 2. Both parameters are non-null even though the fields are nullable, so rows
     * built through this constructor always carry both a list and a listener.
     */
    constructor(bannerList: ArrayList<Banner>, iBanner: BannerListener) {
        this.id = 2
        this.bannerList = bannerList
        this.iBanner = iBanner
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        wareHouseList = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Search row, id 3. iSearchV2 stays null, so a row built here holds only the first of the two
     * search listeners.
     */
    constructor(iSearch: SearchListener) {
        this.id = 3
        this.iSearch = iSearch
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Second search row, id 10. It mirrors id 3 but sets iSearchV2 and leaves iSearch null, so
     * code reading a row picks the listener based on the id.
     */
    constructor(iSearchV2: SearchV2Listener) {
        this.id = 10
        this.iSearchV2 = iSearchV2
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearch = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Showcase row, id 4. showCase and iShowCaseBanner are set together, and neither may be null
     * here.
     */
    constructor(showCase: ArrayList<ShowCaseBanner>, iShowCaseBanner: ShowCaseBannerListener) {
        this.id = 4
        this.showCase = showCase
        this.iShowCaseBanner = iShowCaseBanner
        category = null
        welcomeText = null
        spanCount = 2
        bannerList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        wareHouseList = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Category row, id 5. Unlike most rows, its span count comes from the caller: passing 3 stores
     * 3 instead of the default 2. category may be null, but iCategory may not.
     */
    constructor(category: Category?, spanCount: Int, iCategory: CategoryListener) {
        this.id = 5
        this.category = category
        this.spanCount = spanCount
        this.iCategory = iCategory
        showCase = null
        welcomeText = null
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }


    /**
     * Menu row, id 14. homePageMenuItem, categoryMenuV2 and iCategoryV2 may each be null, and
     * spanCount is taken from the caller as with id 5.
     */
    constructor(
        homePageMenuItem: HomePageMenuItem?,
        categoryMenuV2: CategoryMenu?,
        spanCount: Int,
        iCategoryV2: CategoryV2Listener?
    ) {
        this.id = 14
        this.spanCount = spanCount
        this.iCategoryV2 = iCategoryV2
        this.categoryMenuV2 = categoryMenuV2
        this.homePageMenuItem = homePageMenuItem
        category = null
        showCase = null
        welcomeText = null
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        contentHeaderEntity = null
    }

    /**
     * Row with id 6, holding a list of OmniBanner together with iGetNow. warehouseListener stays
     * null here, which separates this row from the WarehouseType constructor that stores the same
     * kind of list.
     */
    constructor(wareHouseList: ArrayList<OmniBanner>, iGetNow: GetNowListener) {
        this.id = 6
        this.wareHouseList = wareHouseList
        this.iGetNow = iGetNow
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        iBanner = null
        iSearch = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Store row, id 7. storeName cannot be null here, while the two flags and the listener may be
     * null. Because the flags are Boolean?, code reading them has to handle null separately from
     * false.
     */
    constructor(
        storeName: String,
        isClickCollect: Boolean?,
        isUrgentModeActive: Boolean?,
        iselectWareHouse: SelectWarehouseListener?
    ) {
        this.id = 7
        this.storeName = storeName
        this.iselectWareHouse = iselectWareHouse
        this.isClickCollect = isClickCollect
        this.isUrgentModeActive = isUrgentModeActive
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Barcode row, id 8. The id-13 constructor stores an ItemClickListener in iBarcode, so
     * ItemClickListener must be a subtype of BarcodeListener. Passing an ItemClickListener
     * therefore selects that more specific overload and gives id 13, not 8.
     */
    constructor(iBarcode: BarcodeListener?) {
        this.id = 8
        this.iBarcode = iBarcode
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Horizontal showcase row, id 9, filling horizontalBannerList and iHorizontalBanner. The
     * Boolean parameter named showCase shadows the list field of the same name.
     */
    constructor(
        showCase: Boolean,
        headerTitle: Boolean,
        showAll: Boolean,
        horizontalShowCases: ArrayList<HorizontalShowCaseBanner>?,
        iHorizontalBanner: HorizontalBannerListener?
    ) {
        this.id = 9
        this.horizontalBannerList = horizontalShowCases
        this.iHorizontalBanner = iHorizontalBanner
        category = null
        welcomeText = null
        // Without the this. qualifier, this assignment would target the Boolean parameter.
        // Parameters are vals and cannot be assigned, so the field has to be qualified here.
        this.showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iBarcode = null
        iCategory = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    // The item listener is held in the barcode slot
    constructor(itemListener: ItemClickListener?) {
        // Rows with id 13 carry an ItemClickListener in iBarcode, while rows with id 8 carry a
        // plain BarcodeListener. Code reading iBarcode has to check the id to know which one it
        // holds.
        this.id = 13
        this.iBarcode = itemListener
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        wareHouseList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iCategory = null
        horizontalBannerList = null
        warehouseListener = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }

    /**
     * Warehouse row whose id comes from warehouseType.id rather than a fixed number, so the row
     * kind follows the WarehouseType value passed in. The list is paired with warehouseListener,
     * not with iGetNow as in the id-6 constructor.
     */
    constructor(warehouseType: WarehouseType, wareHouseList: ArrayList<OmniBanner>, listener: WarehouseListener) {
        this.id = warehouseType.id
        this.wareHouseList = wareHouseList
        this.warehouseListener = listener
        category = null
        welcomeText = null
        showCase = null
        spanCount = 2
        iShowCaseBanner = null
        bannerList = null
        iBanner = null
        iSearch = null
        iGetNow = null
        iselectWareHouse = null
        storeName = null
        isClickCollect = null
        isUrgentModeActive = null
        iHorizontalBanner = null
        iBarcode = null
        iCategory = null
        horizontalBannerList = null
        iSearchV2 = null
        categoryMenuV2 = null
        iCategoryV2 = null
        contentHeaderEntity = null
        homePageMenuItem = null
    }
}
