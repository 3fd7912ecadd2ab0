/*
 * dataAny is untyped and null until set; readers check its class.
 */
package com.talvozo.guestapp.views

/**
 * One row of MultiviewAdapter: the row's data, whose class picks the row's view type.
 */
class MultiViewLayoutModel {
    var dataAny: Any? = null
}
