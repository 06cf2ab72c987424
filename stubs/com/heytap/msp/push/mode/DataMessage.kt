// Stand-in for OPPO (HeyTap) push's DataMessage: a pass-through message.
package com.heytap.msp.push.mode

class DataMessage(var content: String? = null)
