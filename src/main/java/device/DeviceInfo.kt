package device

/** The device the app runs on, as the contact form's and the sign-in view models are given it. */
class DeviceInfo
