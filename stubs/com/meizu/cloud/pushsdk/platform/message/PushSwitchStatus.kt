// Stand-in for Meizu (Flyme) push's PushSwitchStatus: the result of a push on/off request.
package com.meizu.cloud.pushsdk.platform.message

class PushSwitchStatus
