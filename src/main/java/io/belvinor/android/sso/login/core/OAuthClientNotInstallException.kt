/*
 * Login error whose fixed message says the app is not installed.
 */
package io.belvinor.android.sso.login.core

class OAuthClientNotInstallException(platform: LoginPlatform<*>)
    : OAuthException(platform, "APP未安装")
