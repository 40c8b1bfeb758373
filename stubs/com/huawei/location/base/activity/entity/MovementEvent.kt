// Stand-in for a movement event of Huawei's location kit, which no registry serves: its name and
// type, as the app reads them from a parcel.
package com.huawei.location.base.activity.entity

class MovementEvent(val name: String?, val type: Int)
