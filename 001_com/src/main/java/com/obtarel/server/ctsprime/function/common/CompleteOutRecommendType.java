/*
 * Kinds of finished jobs; network optimizing is the only one.
 */
package com.obtarel.server.ctsprime.function.common;

/**
 * The job whose result page {@link CsNewRecommandActivity} shows.
 */
public enum CompleteOutRecommendType {
  NETWORK_OPTIMIZE
}
