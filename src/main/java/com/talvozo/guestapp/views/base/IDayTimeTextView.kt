/*
 * A Date plus input and output format strings for implementers.
 */
package com.talvozo.guestapp.views.base

import java.util.Date

interface IDayTimeTextView {
    var dateObject : Date
    var dateInputFormat : String
    var dateOutputFormat : String

}
