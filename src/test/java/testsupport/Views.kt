/*
 * Test helpers that walk a view tree depth-first in child order and skip every view that is not
 * VISIBLE, along with all its children. They collect texts, find a TextView by exact text, click
 * its nearest clickable ancestor, scroll the enclosing RecyclerView, or drive the login screen's
 * phone and OTP steps.
 */
package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talvozo.guestapp.screens.login.LoginActivity
import stubs.api.StubServer

/** The texts shown under view (visible views only). */
fun texts(view: View?): List<String> = when {
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The visible TextView under view showing text, or null. */
fun findText(view: View?, text: String): TextView? = when {
    view == null || view.visibility != View.VISIBLE -> null
    // Buttons and edit fields are TextViews too; the match is exact, so "Login" does not find
    // "Login now", and the first match in child order wins.
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** Taps what shows text: the nearest view from its TextView up that handles clicks. */
fun tapText(root: View, text: String) {
    var view: View? = findText(root, text) ?: throw AssertionError("no \"$text\" on screen")
    // Climbs from the TextView through its parents, so a label inside a clickable row taps the
    // row; the TextView itself counts if it has a listener.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    (view ?: throw AssertionError("\"$text\" is not clickable")).performClick()
}

/** Scrolls the list that shows anchor (e.g. home's shortcuts) to its last item. */
fun scrollListToEnd(root: View, anchor: String) {
    var view: View? = findText(root, anchor) ?: throw AssertionError("no \"$anchor\" on screen")
    while (view != null && view !is androidx.recyclerview.widget.RecyclerView) view = view.parent as? View
    val list = view as? androidx.recyclerview.widget.RecyclerView ?: throw AssertionError("\"$anchor\" is in no list")
    // The last index is itemCount - 1, e.g. position 7 of 8 items.
    list.scrollToPosition(list.adapter!!.itemCount - 1)
}

/** On the login screen: the phone number, then the OTP that the stand-in sent to it (+84, the number without its 0). */
fun enterPhoneAndOtp(login: LoginActivity, phone: String) {
    login.binding.edtPhoneNumber.setText(phone)
    login.binding.btnLogin.performClick()
    Await.until { login.binding.layoutInputOtp.visibility == View.VISIBLE }
    // "0901234567" becomes "+84901234567", the number the OTP was issued for.
    login.binding.edtOtp.setText(StubServer.get().issuedOtp("+84" + phone.removePrefix("0")))
    login.binding.btnVerifyOtp.performClick()
}
