// Stand-in for a class of Huawei's location kit, which no registry serves. The app only rebuilds it
// from a parcel; it carries no data on this machine.
package com.huawei.location.base.activity.entity

import android.os.Parcel

class ClientInfo(parcel: Parcel)
