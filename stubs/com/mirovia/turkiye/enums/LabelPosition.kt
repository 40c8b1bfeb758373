// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves: where SecureCheckBox puts its label.
package com.mirovia.turkiye.enums

enum class LabelPosition { START, END }
