package com.garritro.offlinediary.ads;

import com.garritro.offlinediary.ActivityBase;

/**
 * A screen with an ad banner at the bottom of its layout. The banner is the Ad stand-in, which
 * shows no ad.
 */
public class AdActivityBase extends ActivityBase {
    /**
     * The screen's ad view, or null when its layout has none.
     */
    public Ad getAd() {
        return null;
    }
}
