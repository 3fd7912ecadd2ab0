/*
 * Checks the feedback form reached from home's shortcut under the member card; the tall screen
 * qualifier gives room for both to be laid out after scrolling. Before each test, openFeedback
 * logs in a member with an email, scrolls home's list to its end and taps the shortcut. feedback()
 * then waits for the FeedbackFragment to resume. One test attaches an 8×8 PNG through the picker's
 * result and checks the sent note, the email and the uploaded bytes. The other sends an empty note
 * and checks that an error dialog shows and nothing is sent.
 */
package com.talvozo.guestapp.screens.more.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import androidx.core.content.FileProvider
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.services.api.model.login.Profile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubServer
import testsupport.Await
import testsupport.scrollListToEnd
import testsupport.tapText
import testsupport.texts
import java.io.File
import java.time.Duration

/**
 * Feedback sent from home's shortcut (under the member card: a tall screen shows both): a note with
 * a photo, and an empty note.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class FeedbackTest {
    /**
     * Set in openFeedback before each test and used by both tests and by feedback().
     */
    private lateinit var main: MainActivity

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Before
    fun openFeedback() {
        StubServer.start()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "feedback-test")
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-an", email = "an@example.com"))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Waits until home has loaded its list, then scrolls to the end so the shortcut below it
        // is laid out and can be tapped.
        Await.until { settle(); texts(main.window.decorView).contains("Giao hàng") }
        scrollListToEnd(main.window.decorView, "Giao hàng")
        Await.until { settle(); texts(main.window.decorView).contains("Góp ý") }
        tapText(main.window.decorView, "Góp ý")
    }

    private fun feedback(): FeedbackFragment {
        // Waits for the fragment to be resumed, not just added, so its view exists before the test
        // uses it.
        Await.until { settle(); main.supportFragmentManager.fragments.any { it is FeedbackFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().first()
    }

    @Test
    fun aNoteWithAPhotoIsSentWithThePhotoStored() {
        val screen = feedback()
        val photo = File(main.cacheDir, "cup.png")
        // Writes a small real PNG, so the upload can later be compared byte for byte with this
        // file.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        tapText(screen.requireView(), "+")
        // Tapping + starts a content picker for a result; the test answers it itself with the
        // file's content URI.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // getUriForFile throws unless a FileProvider with this authority covers the cache
        // directory where the photo was written.
        val uri = FileProvider.getUriForFile(main, "com.talvozo.guestapp.fileprovider", photo)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The × remove mark appears once the photo has been attached.
        Await.until { settle(); texts(screen.view).contains("×") }
        screen.requireView().findViewById<EditText>(R.id.edt_feedback).setText("Cà phê hơi ngọt")
        screen.requireView().findViewById<android.view.View>(R.id.btn_send).performClick()

        Await.until { settle(); StubServer.get().feedbacks().any { it.get("feedback").asString == "Cà phê hơi ngọt" } }
        // last takes the most recent matching note, in case the server has recorded more than one.
        val sent = StubServer.get().feedbacks().last { it.get("feedback").asString == "Cà phê hơi ngọt" }
        assertEquals("an@example.com", sent.get("email").asString)
        val images = sent.getAsJsonArray("images")
        assertEquals(1, images.size())
        // The single image id names what the server stored, and those bytes must equal the file's.
        assertArrayEquals(photo.readBytes(), StubServer.get().uploaded(images[0].asString))
        Await.until { settle(); !screen.isAdded }
    }

    @Test
    fun anEmptyNoteIsRefusedAndTheFormStays() {
        val screen = feedback()
        // Counted before sending, so the check below shows that no new note was recorded.
        val before = StubServer.get().feedbacks().size
        screen.requireView().findViewById<android.view.View>(R.id.btn_send).performClick()

        // The refusal comes as a dialog carrying the empty-content message.
        Await.until { settle(); texts(ShadowDialog.getLatestDialog()?.window?.decorView).contains("Vui lòng nhập nội dung góp ý") }
        assertEquals(before, StubServer.get().feedbacks().size)
        // The form is still added after the refusal, so the member can keep writing.
        assertTrue(screen.isAdded)
    }
}
