// Part of the GeeTest captcha stand-in (see GTCaptcha4Client.kt): the shrinker's name for the captcha
// page's result listener.
package com.geetest.captcha

class d0_2
