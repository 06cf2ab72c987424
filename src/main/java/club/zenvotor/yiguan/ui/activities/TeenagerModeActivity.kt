/*
 * Standalone activity that shows the tag diary in R.id.fragmentContainer and can swap in the
 * settings screen. It extends AppCompatActivity directly, so PureBaseActivity's theme, login check
 * and tracking do not apply. TagDiaryFragment gets its arguments from the generated navigation
 * directions. No navigation controller is involved.
 */
package club.zenvotor.yiguan.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.tag.ui.TagDiaryFragment
import club.zenvotor.yiguan.ui.profile.SettingsFragment
import club.zenvotor.yiguan.utils.ImmersiveHelper

/**
 * 青少年模式Activity, 显示标签日记内容
 */
class TeenagerModeActivity : AppCompatActivity() {

    companion object {
        /**
         * Plain launcher with no extras; the activity takes all its setup from constants.
         */
        fun start(context: Context) {
            val intent = Intent(context, TeenagerModeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teenager_mode)

        ImmersiveHelper.applyImmersiveMode(this, true, false, true, true)

        // 加载标签日记Fragment
        if (savedInstanceState == null) {
            showTagDiary()
        }
    }

    private fun showTagDiary() {
        // 通过导航参数构造Fragment的参数
        val navDirections = AppDirections.toTagDiary(
            "erNl1nqbE03xyLwmdvV2",
            null,
            "teenager_mode"
        )
        // 直接构造TagDiaryFragment并设置参数
        val tagDiaryFragment = TagDiaryFragment().apply {
            arguments = navDirections.arguments
        }
        // replace removes anything already in the container, so the diary is the only fragment
        // shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, tagDiaryFragment)
            .commit()
    }

    /**
     * 导航到设置页面
     */
    fun showSettings() {
        val settingsFragment = SettingsFragment.newInstance("type_setting")
        // Entry and exit use the first two animations; the last two play when Back pops the
        // "settings" entry and the diary returns.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.fragmentContainer, settingsFragment)
            .addToBackStack("settings")
            .commit()
    }
}
