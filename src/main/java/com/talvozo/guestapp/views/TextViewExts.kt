/*
 * Renders HTML text with HtmlCompat.
 */
package com.talvozo.guestapp.views

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows html (the server's formatted prices and amounts) as styled text; null shows nothing. */
fun TextView.formatHtmlCompact(html: String?) {
    // Compact mode separates block elements with single line breaks.
    text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
}
