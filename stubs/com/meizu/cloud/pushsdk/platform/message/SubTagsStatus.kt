// Stand-in for Meizu (Flyme) push's SubTagsStatus: the result of a tag request.
package com.meizu.cloud.pushsdk.platform.message

class SubTagsStatus
