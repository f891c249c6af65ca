/*
 * Maps each network quality level to display info: a text color, a background drawable resource
 * and a label. getStateInfo builds a new NetworkStateInfo on every call.
 */
package com.obtarel.server.ctsprime.function.gametest.model;

import android.graphics.Color;

import com.obtarel.server.ctsprime.R;

import netinfo.NetworkStateInfo;

public enum RuYiGameTestNetworkState {
    EXCELLENT,
    GOOD,
    VERY_BAD,
    TIMEOUT;

    public final NetworkStateInfo getStateInfo() {
        if (this == EXCELLENT) {
            return new NetworkStateInfo(Color.parseColor("#FF3938F6"), R.drawable.cs_bg_game_test_ping_state_excellent, "极好");
        }
        if (this == GOOD) {
            return new NetworkStateInfo(Color.parseColor("#FFFFA002"), R.drawable.cs_bg_game_test_ping_state_good, "良好");
        }
        // TIMEOUT passes 0 as the drawable, so it has no background resource, and it shares its
        // color with VERY_BAD.
        if (this == TIMEOUT) {
            return new NetworkStateInfo(Color.parseColor("#FFEB1F0C"), 0, "请求超时");
        }
        // VERY_BAD is the fall-through case after the three checks above.
        return new NetworkStateInfo(Color.parseColor("#FFEB1F0C"), R.drawable.cs_bg_game_test_ping_state_very_bad, "极差");
    }
}
