package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts of the visible text views under view, in layout order. */
fun visibleTexts(view: View?): List<String> = when {
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
