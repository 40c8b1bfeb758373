// Part of the GeeTest captcha stand-in (see GTCaptcha4Client.kt): the shrinker's name for the captcha's
// load request configuration.
package com.geetest.captcha

class d_2
