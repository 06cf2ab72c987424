// Stand-in for Meizu (Flyme) push's RegisterStatus: the push id a registration returned.
package com.meizu.cloud.pushsdk.platform.message

class RegisterStatus(var pushId: String? = null)
