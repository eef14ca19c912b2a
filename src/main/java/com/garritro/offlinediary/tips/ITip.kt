package com.garritro.offlinediary.tips

/**
 * A tip shown once as a start-up popup: an image, a title and one or two texts (string ids).
 */
interface ITip {
    fun id(): String
    fun imageResId(): Int
    fun title(): Int
    fun body1(): Int
    fun body2(): Int?
}
