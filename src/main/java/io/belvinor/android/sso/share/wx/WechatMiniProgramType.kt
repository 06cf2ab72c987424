package io.belvinor.android.sso.share.wx

/**
 * Which build of a mini program a share opens.
 */
enum class WechatMiniProgramType {
    RELEASE, PREVIEW, TEST
}
