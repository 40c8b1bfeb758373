// Stand-in for Huawei Map Kit's map (no map service on this machine): the info window click
// listener that app.dispatch2.TaskRouter implements.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.Marker

class HuaweiMap {
    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }
}
