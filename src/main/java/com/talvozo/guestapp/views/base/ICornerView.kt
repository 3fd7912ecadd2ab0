/*
 * Four Int properties an implementing view exposes, one per corner.
 */
package com.talvozo.guestapp.views.base

interface ICornerView {
    var cornerTopLeft : Int
    var cornerTopRight : Int
    var cornerBotLeft : Int
    var cornerBotRight : Int
}
