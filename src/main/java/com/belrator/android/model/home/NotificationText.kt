/*
 * Holds a nullable size and a required NotificationCallback, both fixed once the object is built.
 */
package com.belrator.android.model.home

import yg.NotificationCallback

class NotificationText(val size: Int?, val callBack: NotificationCallback)
