package com.talvozo.guestapp.views.base

/**
 * A mutable holder for a text and optional size, color and font Ints; each constructor fills a
 * subset of these and leaves the rest null.
 */
class TextViewAttribute {
    var text = ""
    var textSize: Int? = null
    var textColor: Int? = null
    var font: Int? = null

    constructor()

    constructor(text: String, font: Int?) {
        this.text = text
        this.font = font
    }

    constructor(text: String, textSize: Int?, font: Int?) {
        this.text = text
        this.textSize = textSize
        this.font = font
    }

    constructor(text: String, textSize: Int?, textColor: Int?, font: Int?) {
        this.text = text
        this.textSize = textSize
        this.textColor = textColor
        this.font = font
    }
}
