/*
 * An empty class with no equals, so only the same instance compares equal.
 */
package com.talvozo.guestapp.views.components

class LoginViewData {
}
