/*
 * Checks network connectivity; NetworkConnectedStatus holds whichever implementation is installed.
 */
package com.garritro.core.network

import com.garritro.core.IContextHolder

interface INetworkConnectedStatus
{
	fun isNetworkConnected(contextHolder: IContextHolder): Boolean
}
