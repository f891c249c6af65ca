/*
 * A parcelable home title: a display name plus whether it comes from location.
 */
package com.obtarel.server.ctsprime.function.weather.bean;

import android.os.Parcelable;


public interface HomeTitleProvider extends Parcelable {

    boolean isLocated();

    String name();
}
