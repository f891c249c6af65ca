// Stand-in for the ad SDK (a service not rebuilt): holds the ad a load delivered.
package com.zenralix.uniads;

public class AdHolder<T> {

  private final T ad;

  public AdHolder(T ad) {
    this.ad = ad;
  }

  public T get() {
    return ad;
  }
}
