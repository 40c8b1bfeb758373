// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: the campaign
// payloads' generator that LorroviaDI makes (no member of it is called in the tree).
package com.lorrovia.sdk.ubform.utils

class PayloadGenerator
