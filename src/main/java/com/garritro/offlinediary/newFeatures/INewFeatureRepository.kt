/*
 * Finds the next announcement not yet seen, and marks one as seen by id.
 */
package com.garritro.offlinediary.newFeatures

import com.garritro.core.IContextHolder

interface INewFeatureRepository {
    fun getNextUnseenNewFeature(contextHolder: IContextHolder): INewFeature?
    fun setNewFeatureAsSeen(id: String)
}
