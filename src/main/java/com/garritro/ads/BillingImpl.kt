package com.garritro.ads

import com.garritro.ads.billing.BillingClientImpl
import com.garritro.offlinediary.OfflineDiaryApplication

/**
 * The older name of the Google Play billing client, kept for DebugActivity.
 */
class BillingImpl : BillingClientImpl(OfflineDiaryApplication.getAppContext())
