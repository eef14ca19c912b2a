package com.garritro.core

/**
 * The text before and after a selection.
 */
class LeftRightText(val leftText: String, val rightText: String)
