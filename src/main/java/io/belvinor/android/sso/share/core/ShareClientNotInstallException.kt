/*
 * Share error whose fixed message says the app is not installed.
 */
package io.belvinor.android.sso.share.core

class ShareClientNotInstallException(platform: SharePlatform<*>)
    : ShareException(platform, "APP未安装")
