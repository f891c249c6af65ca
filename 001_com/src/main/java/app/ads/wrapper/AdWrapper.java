/*
 * Wraps a SplashAd so that its load and display events reach one replaceable AdEventAdapter. Each
 * SplashAd method passes straight to the wrapped delegate. When autoLoad is set, the constructor
 * installs a load listener. That listener forwards close and load events, and once content loads
 * it registers a per-ad callback that forwards failure, ready and shown events. The adapter field
 * is read when each event fires, so one set after construction still gets later events, and events
 * are dropped while it is null.
 */
package app.ads.wrapper;

import android.app.Activity;

import adsdk.AdCallback;
import adsdk.AdLoadListener;
import adsdk.SplashAd;

import com.zenralix.uniads.UniAds;

public class AdWrapper<T extends UniAds> implements SplashAd<T> {

    /**
     * Receives every call; the wrapper adds only the event forwarding.
     */
    public final SplashAd<T> delegate;
    public String placementId;
    public boolean autoLoad;
    /**
     * Null until setListener or setCallback runs; every forwarding path checks it first.
     */
    public AdEventAdapter<T> listener;

    public AdWrapper(SplashAd<T> ad,boolean autoLoad,String placementId){
        this.delegate=ad;
        this.autoLoad=autoLoad;
        this.placementId=placementId;
        // Runs in the constructor, so with autoLoad on the forwarding listener is in place before
        // the caller can start a load.
        startAutoLoad();
    }

    /**
     * Only installs listeners; loading starts when load() is called.
     */
    public final void startAutoLoad() {
        if (autoLoad) {
            setLoadListener(new AdLoadListener<T>() {
                @Override
                public void onAdClosed() {
                    if (listener!=null){
                        listener.onAdClosed();
                    }


                }

                @Override
                public void onAdLoaded(com.zenralix.uniads.AdHolder<T> content) {
                    if (listener!=null){
                        listener.onAdLoaded(content);
                    }
                    // Registered per loaded ad, so failure, ready and shown events come from the
                    // content in the holder and not from the wrapper.
                    content.get().registerCallback(new AdCallback() {
                        @Override
                        public void onAdFailed(UniAds ads) {
                            if (listener!=null){
                                listener.onAdFailed(ads);
                            }
                        }

                        @Override
                        public void onAdReady(UniAds ads) {
                            if (listener!=null){
                                listener.onAdReady(ads);
                            }
                        }

                        @Override
                        public void onAdShown(UniAds ads) {
                            if (listener!=null){
                                listener.onAdShown(ads);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public boolean hasActivity() {
        return delegate.hasActivity();
    }

    @Override
    public void setActivity(Activity activity) {
        delegate.setActivity(activity);
    }

    @Override
    public void setSize(int width, int height) {
        delegate.setSize(width,height);
    }

    @Override
    public void setLoadListener(AdLoadListener<T> callback) {
        delegate.setLoadListener(callback);
    }

    @Override
    public void setExtra(String type, Object param) {
        delegate.setExtra(type,param);
    }

    @Override
    public void setAccountId(long accountId) {
        delegate.setAccountId(accountId);
    }

    public void setListener(AdEventAdapter<T> listener){
        this.listener=listener;
    }

    /**
     * Same as setListener under a second name.
     */
    public void setCallback(AdEventAdapter<T> listener) {
        setListener(listener);
    }

    /**
     * Same as setExtra; the key is passed as the extra type.
     */
    public void setExtension(String key, Object value) {
        setExtra(key, value);
    }

    @Override
    public void load(){
        delegate.load();
    }


}
