// Stand-in for Meizu (Flyme) push's SubAliasStatus: the result of an alias request.
package com.meizu.cloud.pushsdk.platform.message

class SubAliasStatus
