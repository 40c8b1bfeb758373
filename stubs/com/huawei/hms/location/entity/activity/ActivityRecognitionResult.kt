// Stand-in for Huawei location kit's activity recognition result (not served): the activities
// detected, most probable first.
package com.huawei.hms.location.entity.activity

class ActivityRecognitionResult(val probableActivities: List<DetectedActivity?>?)

/** One detected activity and its kind. */
class DetectedActivity(val type: Int)
