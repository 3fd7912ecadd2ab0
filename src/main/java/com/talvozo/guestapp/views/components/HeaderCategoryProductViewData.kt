/*
 * Holds the Menu whose title a category product header shows.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.orders.Menu

class HeaderCategoryProductViewData {
  var category: Menu? = null
}
