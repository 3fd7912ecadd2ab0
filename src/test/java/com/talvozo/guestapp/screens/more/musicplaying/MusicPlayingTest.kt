/*
 * Opens the music dialog from the home screen and checks that it shows the song the looping
 * playlist should be on right now. The stub API server is started and a device id is set before
 * MainActivity is built. The home list is then scrolled to its end so that the music shortcut is
 * laid out and can be tapped. The expected title is worked out from the wall clock.
 */
package com.talvozo.guestapp.screens.more.musicplaying

import android.os.Looper
import android.provider.Settings
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.TCHApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import testsupport.Await
import testsupport.scrollListToEnd
import testsupport.tapText
import testsupport.texts
import java.time.Duration

/** The music shortcut on home opens the song playing in the store. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayingTest {
    /**
     * Moves the main looper 300 ms forward in virtual time, so that posted work and layout passes
     * run before each poll.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun theMusicScreenShowsTheSongPlayingNow() {
        StubServer.start()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "music-test")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        Await.until { settle(); texts(main.window.decorView).contains("Giao hàng") }
        scrollListToEnd(main.window.decorView, "Giao hàng")
        Await.until { settle(); texts(main.window.decorView).contains("Nhạc đang phát") }
        tapText(main.window.decorView, "Nhạc đang phát")

        // The playlist loops from the epoch: 214 + 187 + 241 + 198 seconds.
        val songs = listOf("Sáng Cà Phê" to 214, "Mưa Trên Hiên" to 187, "Đường Về Nhà" to 241, "Ly Đen Đá" to 198)
        // Gives the seconds into the 840-second loop. For example, at 450 the first song (214) is
        // skipped, leaving 236; the second song (187) is skipped, leaving 49; so 49 seconds into
        // the third song.
        var offset = System.currentTimeMillis() / 1000 % songs.sumOf { it.second }
        // The run block subtracts each song that has already passed and yields false, so first
        // stops at the song the offset still falls inside.
        val playing = songs.first { offset < it.second || run { offset -= it.second; false } }.first
        Await.until { settle(); main.supportFragmentManager.fragments.any { it is MusicPlayingDialogFragment && it.view != null } }
        val screen = main.supportFragmentManager.fragments.filterIsInstance<MusicPlayingDialogFragment>().first()
        // The title counts if it appears on its own or at the end of a "Tiếp theo: " line.
        val showsIt = { shown: List<String> -> shown.contains(playing) || shown.any { it.startsWith("Tiếp theo: ") && it.endsWith(playing) } }
        // the texts are there, empty, before the server's answer fills them
        try {
            Await.until { settle(); showsIt(texts(screen.view)) }
        } catch (e: AssertionError) {
            // Rethrows with the dialog's texts, so a failure shows what was on screen.
            throw AssertionError(texts(screen.view).toString(), e)
        }
    }
}
