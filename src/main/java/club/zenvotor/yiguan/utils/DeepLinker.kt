/*
 * Turns deep-link URLs into in-app navigation or external launches. Views and fragments enter
 * through their own openDeepLink variants, which check for a usable host Activity before passing
 * the URL to routeScheme. Plain web URLs open in WebViewActivity. yiguan URLs are matched on host
 * plus path against the Scheme values, and each match leads to a navController destination, a
 * helper call or an EventBus post. Many routes run a login check on the Activity first, and
 * unknown schemes or paths are logged or quietly ignored.
 */
package club.zenvotor.yiguan.utils

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.library.thirdparty.QqLauncher
import club.zenvotor.yiguan.library.thirdparty.WechatMiniProgram
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.MainTabEvent
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import org.greenrobot.eventbus.EventBus

object DeepLinker {
    private val logger = Logger(this::class.java.simpleName)

    enum class Scheme(val value: String) {
        // 通用
        TOAST("toast"),

        // 私聊
        SESSION_LIST("session/list"),
        SESSION_DETAIL("session/detail"),

        // 心情日记
        MOOD_DIARY("mood/detail"),

        // 标签日记文章
        TAG_DIARY_BY_FEED("feed/listByTag"),
        TAG_DIARY("tag/detail"),

        // 日记详情
        DIARY_DETAIL("diary/detail"),

        // 闪聊
        SELF_FLASH_CARD("flashchat/listByUser"),
        FLASH_CARD("flashchat/listFeed"),
        EDIT_FLASH_CARD("flashchat/add"),
        EDIT_REAL_TOP_FLASH_CARD("flashchat/addTop"),

        // 真实档案
        REAL_PROFILE_DETAIL("realProfile/detail"),
        REAL_PROFILE_LIST_BY_OBJECT("realProfile/listByObject"),

        // 道具
        PROP_CURE("prop/cure"),

        // 微信小程序
        WECHAT_MINIPROGRAM("wechat/miniprogram"),

        // QQ 小程序
        QQ_MINIPROGRAM("qq/miniprogram"),

        // 语音直播
        AUDIO_LIVE("audioLive/detail"),
        START_LIVE("audioLive/start"),

        // QQ 聊天
        QQ_CHAT("qq/chat"),

        // 语音直播大厅
        AUDIO_LIVE_LIST("audioLive/list"),

        // 语音直播排行榜
        AUDIO_LIVE_RANK("audioLive/rank"),

        // 使用系统浏览器打开
        WEB_VIEW_OPEN_SYSTEM("webView/openSystem"),

        // 提现记录
        WITHDRAW_RECORD_LIST("withdrawRecord/list")
    }

    /**
     * Tests for a substring anywhere in the URL, query included, and a null URL gives false.
     */
    fun isFeedbackList(url: String?): Boolean {
        return url?.contains("feedback/list") ?: false
    }

    fun openDeepLink(activity: FragmentActivity, url: String, refer: String? = null) {
        // routeScheme looks up the nav controller and starts activities on this Activity, so one
        // that is finishing or destroyed is logged and skipped.
        if (activity.isDestroyed || activity.isFinishing) {
            logger.e("checkProfile activity isDestroyed or isFinishing")
            return
        }
        routeScheme(activity, url, refer)
    }

    // 打开深链
    fun openDeepLinkFromView(view: View, url: String, refer: String? = null) {
        // Only a view whose own context is a FragmentActivity is accepted. A wrapped context is
        // rejected here and is not unwrapped the way ActivityHelper.unwrapContext would unwrap it.
        if (view.context !is FragmentActivity) {
            logger.e("process view context is not an FragmentActivity ${view.context}")
            return
        }

        openDeepLink(view.context as FragmentActivity, url, refer)
    }

    // 打开深链
    fun openDeepLinkFromFragment(fragment: Fragment, url: String, refer: String? = null) {
        // A detached fragment has no activity, and returning here keeps requireActivity from
        // throwing.
        if (fragment.activity == null) {
            logger.e("process fragment is detach")
            return
        }

        openDeepLink(fragment.requireActivity(), url, refer)
    }

    /**
     * Checks run in a fixed order: web schemes first, then the yiguan scheme, then exact
     * host-plus-path matches. A yiguan path that matches no Scheme value does nothing.
     */
    private fun routeScheme(activity: FragmentActivity, url: String, refer: String?) {
        val uri = Uri.parse(url)

        // 跳转到 WebView
        if (uri.scheme == "http" || uri.scheme == "https") {
            // Web links skip the login checks, and refer is not passed on.
            WebViewActivity.launch(activity, url)
            return
        }

        // This scheme comparison is case-sensitive, unlike the lowercased check on openSystem
        // targets below.
        if ("yiguan" != uri.scheme) {
            logger.e("process fail, not an yiguan scheme : ${uri.scheme} ${uri.path}")
            return
        }

        // This lookup happens before any branch, so even a toast link needs the Activity to
        // contain nav_host_fragment; findNavController throws if that is missing.
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // uri.host is nullable, and a null host concatenates as the text "null", for example
        // "null/detail", which matches no Scheme.
        val host = uri.host + uri.path

        if (host == Scheme.TOAST.value) {
            ToastUtils.show(uri.getQueryParameter("text"))
        } else if (host == Scheme.SESSION_LIST.value) {
            // When checkLogin returns false the whole link is dropped, and the same pattern guards
            // every route with this check.
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            navController.navigate(AppDirections.toSession())
        } else if (host == Scheme.SESSION_DETAIL.value) {
            // A link without its id parameter is ignored without a log, here and in the other
            // id-based branches.
            uri.getQueryParameter("id")?.let {
                ChatNavigator.openSession(activity, it)
            }
        } else if (host == Scheme.MOOD_DIARY.value) {
            uri.getQueryParameter("id")?.let {
                navController.navigate(AppDirections.toMoodDiary(it))
            }
        } else if (host == Scheme.TAG_DIARY_BY_FEED.value) {
            // Both tag routes lead to the same destination; this one takes the tag from tid and
            // the next one from id.
            uri.getQueryParameter("tid")?.let {
                navController.navigate(AppDirections.toTagDiary(it, null, refer))
            }
        } else if (host == Scheme.TAG_DIARY.value) {
            uri.getQueryParameter("id")?.let {
                navController.navigate(AppDirections.toTagDiary(it, null, refer))
            }
        } else if (host == Scheme.DIARY_DETAIL.value) {
            val location = uri.getQueryParameter("location")
            // Any location other than absent or "0" maps to 1, so location=2 and location=yes both
            // give 1.
            val locationFlag = if (location == null || location == "0") 0 else 1

            uri.getQueryParameter("id")?.let {
                navController.navigate(AppDirections.toDiaryDetail(it, DiaryRefer.fromDeepLink(), locationFlag, 0))
            }
        } else if (host == Scheme.SELF_FLASH_CARD.value) {
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            navController.navigate(AppDirections.toSelfFlashCard())
        } else if (host == Scheme.FLASH_CARD.value) {
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            navController.navigate(AppDirections.toFlashCard())
        } else if (host == Scheme.EDIT_FLASH_CARD.value) {
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            // The only difference between this route and the next is the argument to
            // toAddFlashCard: 0 here and 1 there.
            navController.navigate(AppDirections.toAddFlashCard(0))
        } else if (host == Scheme.EDIT_REAL_TOP_FLASH_CARD.value) {
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            navController.navigate(AppDirections.toAddFlashCard(1))
        } else if (host == Scheme.REAL_PROFILE_DETAIL.value) {
            uri.getQueryParameter("id")?.run {
                navController.navigate(AppDirections.toReal(this))
            }
        } else if (host == Scheme.REAL_PROFILE_LIST_BY_OBJECT.value) {
            uri.getQueryParameter("id")?.let {
                // A missing or non-numeric type falls back to 0, so type=abc gives 0 and type=2
                // gives 2.
                val type = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
                navController.navigate(AppDirections.toInteractiveUserList(it, type))
            } ?: return
        } else if (host == Scheme.PROP_CURE.value) {
            // 道具
            PropHelper.openCure(activity)
        }  else if (host == Scheme.WECHAT_MINIPROGRAM.value) {
            // 微信小程序
            uri.getQueryParameter("miniprogramId")?.let {
                // Only miniprogramId is required; an absent path becomes an empty string, and the
                // QQ branch below does the same.
                val path = uri.getQueryParameter("path") ?: ""
                WechatMiniProgram.open(it, path)
            } ?: return
        } else if (host == Scheme.QQ_MINIPROGRAM.value) {
            // QQ 小程序
            uri.getQueryParameter("miniprogramId")?.let {
                val path = uri.getQueryParameter("path") ?: ""
                QqLauncher.openMiniProgram(activity, it, path)
            } ?: return
        } else if (host == Scheme.AUDIO_LIVE.value) {
            // 语音直播间
            if (LoginChecker.shouldIntercept(activity)) {
                return
            }
            uri.getQueryParameter("id")?.let {
                ChatNavigator.openAudioLive(activity, it)
            } ?: return
        } else if (host == Scheme.START_LIVE.value) {
            // 开启直播
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            navController.navigate(AppDirections.toStartAudioLive())
        }  else if (host == Scheme.QQ_CHAT.value) {
            // QQ 聊天
            uri.getQueryParameter("qq")?.let {
                QqLauncher.openChat(activity, it)
            } ?: return
        } else if (host == Scheme.AUDIO_LIVE_LIST.value) {
            // 语音直播大厅
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            // The back stack is popped down to indexPlaceHolderFragment, which stays on the stack,
            // before MainTabEvent(1) goes out on the default EventBus to its subscribers.
            navController.popBackStack(R.id.indexPlaceHolderFragment, false)
            EventBus.getDefault().post(MainTabEvent(1))
        } else if (host == Scheme.AUDIO_LIVE_RANK.value) {
            // 语音直播排行榜
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            navController.navigate(AppDirections.toLiveRanking("source_normal"))
        } else if (host == Scheme.WEB_VIEW_OPEN_SYSTEM.value) {
            // 使用系统浏览器打开
            val targetUrl = uri.getQueryParameter("url") ?: return
            val repackagedUri = Uri.parse(targetUrl)
            // Lowercasing lets HTTPS or Http through, while any other scheme, or a missing one, is
            // refused, so only web URLs reach an outside browser.
            val targetScheme = repackagedUri.scheme?.lowercase()
            if (targetScheme != "http" && targetScheme != "https") {
                logger.e("process fail, not a web url : ${repackagedUri.scheme}")
                return
            }
            val intent = Intent(Intent.ACTION_VIEW, repackagedUri)
            // CATEGORY_BROWSABLE limits the match to activities that declare they can open
            // browsable links.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            activity.startActivity(intent)
        } else if (host == Scheme.WITHDRAW_RECORD_LIST.value) {
            // 提现记录
            if (!LoginChecker.checkLogin(activity)) {
                return
            }
            navController.navigate(AppDirections.toTradingRecord("type_withdrawal"))
        }
    }
}
