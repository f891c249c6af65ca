package com.obtarel.server.ctsprime.function.weather.bean;

import android.os.Parcelable;

import kotlin.e;

/**
 * Parcelable, so implementations can travel in Intents and Bundles.
 */
@e
public interface HomeTitleProvider extends Parcelable {

    boolean isLocated();

    String name();
}
