/*
 * Properties an implementing view uses to expose two background color Ints.
 */
package com.talvozo.guestapp.views.base

interface IBackgroundColor {
    var bgColor : Int
    var bgColorEnd : Int
}
