/*
 * Carries the optional title text for a plain header row.
 */
package com.talvozo.guestapp.views.components

class HeaderViewData {
  var headerTitle: String? = null
}
