// Stand-in for Meizu (Flyme) push's UnRegisterStatus: the result of an unregistration.
package com.meizu.cloud.pushsdk.platform.message

class UnRegisterStatus
