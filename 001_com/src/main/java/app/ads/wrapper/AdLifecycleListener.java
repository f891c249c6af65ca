/*
 * Declares the callbacks one listener gets over an ad's life: loaded content, error text, failure,
 * closing and destruction.
 */
package app.ads.wrapper;

import adcore.AdContent;

import com.zenralix.uniads.UniAds;

public interface AdLifecycleListener {
    void onLoaded(com.zenralix.uniads.AdHolder<AdContent> ad);

    void onError(String error);

    void onFailed(UniAds ad);

    void onClosed(UniAds ad);

    void onDestroy();
}
