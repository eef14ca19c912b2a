/*
 * Reports whether the device has an active network by asking the system ConnectivityManager,
 * choosing the query by API level and logging entry and exit. Any exception is logged and reported
 * as not connected.
 */
package com.garritro.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.garritro.core.IContextHolder
import com.garritro.core.LogRepository

class NetworkConnectedStatusImpl : INetworkConnectedStatus
{
	override fun isNetworkConnected(contextHolder: IContextHolder): Boolean
	{
		LogRepository.logMethodBeginDebug(CLASS_NAME, "isNetworkConnected")

		try {
			val cm = contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			// From API 23 activeNetwork is used; older versions fall back to activeNetworkInfo.
			// Either way, only the presence of an active network is checked, not whether it
			// reaches the internet.
			val isConnected : Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				null != cm.activeNetwork
			} else {
				cm.activeNetworkInfo != null
			}

			LogRepository.logMethodEndDebug(CLASS_NAME, "isNetworkConnected", isConnected)

			return isConnected
		} catch (e: Exception) {
			LogRepository.logException(CLASS_NAME, e,"Caught exception in isNetworkConnected.")
		}

		LogRepository.logMethodEndDebug(CLASS_NAME, "isNetworkConnected", false)

		return false
	}

	companion object {
		private val CLASS_NAME = NetworkConnectedStatusImpl::class.simpleName.toString()
	}
}
