package io.belvinor.android.packaging

/**
 * Carries only a message; no cause is attached, so wrap the original error's text into it.
 */
class SignatureNotFoundException(message: String)
    : Exception(message)
