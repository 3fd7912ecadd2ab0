/*
 * Starts ChangeLanguageActivity with Vietnamese resources, taps the English row and follows the
 * two activities the tap starts. One is the language screen again; the other is MainActivity
 * carrying the language flag in its bundle. Building MainActivity from that Intent must give
 * English strings, the home tab and a settings fragment in English.
 */
package com.talvozo.guestapp.screens

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.FragmentSettingLanguageBinding
import com.talvozo.guestapp.screens.more.setting.SettingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.texts

/**
 * Choosing the other language relaunches MainActivity (INITIAL_NAVIGATE_SCREEN) in that language,
 * with the settings screen and the language screen on top.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "vi")
class ChangeLanguageActivityTest {
    @Test
    fun choosingEnglishRelaunchesTheAppInEnglish() {
        val screen = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
        // The "vi" qualifier selects Vietnamese resources, so before the switch the title reads in
        // Vietnamese.
        assertEquals("Ngôn ngữ", screen.binding().toolbar?.txtTitleSubScreen?.text.toString())

        // The binding's views are nullable here: if the row were missing, the click would be
        // skipped and the next assertion would fail.
        screen.binding().rowLanguageEn?.txtMenu?.performClick()

        assertEquals("en", AppManager.appLanguage)
        assertTrue(screen.isFinishing)
        // The language screen opens again on top of the relaunched MainActivity.
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        val relaunch = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component?.className)
        assertEquals(ChangeLanguageActivity.LanguageSettingFlag,
            relaunch.getBundleExtra("MAIN_ACTIVITY_BUNDLE_KEY")?.getString("INITIAL_NAVIGATE_SCREEN"))

        val main = Robolectric.buildActivity(MainActivity::class.java, relaunch).setup().get()
        // The string is resolved through the new activity, so after the switch it reads in
        // English.
        assertEquals("Language", main.getString(R.string.LanguageScreen_Title))
        assertEquals(R.id.navigation_home, main.currentSelectedBottomTab)
        // The settings screen, in English, lies under the language screen.
        val settings = main.supportFragmentManager.findFragmentByTag(SettingDialogFragment::class.java.name)
        assertTrue(texts(settings?.view).contains("Settings"))
    }

    /**
     * The screen's layout is the first child of android.R.id.content. DataBindingUtil returns the
     * binding attached to it, and !! fails at once if the layout was not inflated with data
     * binding.
     */
    private fun ChangeLanguageActivity.binding(): FragmentSettingLanguageBinding =
        DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
}
