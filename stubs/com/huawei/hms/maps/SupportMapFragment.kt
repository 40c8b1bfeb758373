// Stand-in for Huawei Map Kit's map fragment (Map Kit is not served): a plain fragment without a
// map, the base of com.belrator.android.ui.map.HuaweiMapFragment.
package com.huawei.hms.maps

import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment()
