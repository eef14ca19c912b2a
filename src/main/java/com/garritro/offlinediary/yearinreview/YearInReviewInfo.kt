package com.garritro.offlinediary.yearinreview

/**
 * The stats of one year's entries, shown one per page of the year in review.
 */
class YearInReviewInfo(
    val numEntries: Int,
    val numWords: Int,
    val numCharacters: Int,
    val numDaysInStreak: Int,
    val numImages: Int,
    val numLabels: Int
)
