/*
 * Login error carrying a caller-supplied message about an invalid state.
 */
package io.belvinor.android.sso.login.core

class OAuthIllegalStateException(
    platform: LoginPlatform<*>,
    message: String
) : OAuthException(platform, message)
