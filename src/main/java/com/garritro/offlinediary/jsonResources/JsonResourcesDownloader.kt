package com.garritro.offlinediary.jsonResources

object JsonResourcesDownloader {
    private var _instance: IJsonResourcesDownloader? = null

    /**
     * Where the resources JSON is fetched from: a setting that the start and the tests point at
     * this machine.
     */
    @JvmStatic
    var resourcesUrl: String = "http://127.0.0.1:8080/offlinediary/resources.json"

    @JvmStatic
    fun getInstance(): IJsonResourcesDownloader = synchronized(JsonResourcesDownloader::class.java) {
        _instance ?: JsonResourcesDownloaderImpl().also { _instance = it }
    }

    @JvmStatic
    fun setInstance(instance: IJsonResourcesDownloader) {
        _instance = instance
    }
}
