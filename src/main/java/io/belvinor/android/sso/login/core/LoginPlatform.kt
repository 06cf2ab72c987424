package io.belvinor.android.sso.login.core

/**
 * A sign-in channel giving results of type [T]. Its failures are reported as [OAuthException].
 */
abstract class LoginPlatform<T>
