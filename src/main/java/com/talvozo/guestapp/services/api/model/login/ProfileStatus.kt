/*
 * Declares a member-less annotation that is kept only in source.
 */
package com.talvozo.guestapp.services.api.model.login

@Retention(AnnotationRetention.SOURCE)
annotation class ProfileStatus
