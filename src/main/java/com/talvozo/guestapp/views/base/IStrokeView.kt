/*
 * A stroke width and two stroke color Ints for an implementing view.
 */
package com.talvozo.guestapp.views.base

interface IStrokeView {
    var strokeWidth: Int
    var strokeColor: Int
    var strokeColorEnd: Int
}
