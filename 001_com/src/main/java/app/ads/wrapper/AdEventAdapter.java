/*
 * Declares the callback contract through which a wrapped ad reports failure, readiness, display,
 * closing and loaded content.
 */
package app.ads.wrapper;

import com.zenralix.uniads.UniAds;

public abstract class AdEventAdapter<T extends UniAds> {

    public abstract void onAdFailed(UniAds ads);

    public abstract void onAdReady(UniAds ads);


    public  void onAdShown(UniAds ads){}

    public  void onAdClosed(){}

    public abstract void onAdLoaded( com.zenralix.uniads.AdHolder<T> content);

}
