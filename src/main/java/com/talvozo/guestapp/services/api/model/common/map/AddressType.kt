/*
 * Declaration order gives HOME ordinal 0 and WORK ordinal 1.
 */
package com.talvozo.guestapp.services.api.model.common.map

/** The kinds of saved address a user can add. */
enum class AddressType {
    HOME,
    WORK
}
