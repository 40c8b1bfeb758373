// Stand-in for Microsoft Clarity's log level (see com/microsoft/clarity/Clarity.kt).
package com.microsoft.clarity.models

enum class LogLevel { None }
