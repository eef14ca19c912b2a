/*
 * Holds one shared premium-status repository, built lazily as PremiumStatusRepositoryImpl unless
 * setInstance supplied one first.
 */
package com.garritro.offlinediary.premium

object PremiumStatusRepository {
    private var _instance: IPremiumStatusRepository? = null

    @JvmStatic
    val instance: IPremiumStatusRepository
        get() {
            // Locking on the class object means two threads reading first at once still create
            // only one instance.
            synchronized(PremiumStatusRepository::class.java) {
                if (_instance == null) {
                    _instance = PremiumStatusRepositoryImpl()
                }

                return _instance!!
            }
        }

    @JvmStatic
    fun setInstance(instance: IPremiumStatusRepository) {
        _instance = instance
    }
}
