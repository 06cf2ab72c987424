// Stand-in for vivo push's VivoPushException: the app's setup does not meet vivo push's needs.
package com.vivo.push.util

class VivoPushException(message: String) : Exception(message)
