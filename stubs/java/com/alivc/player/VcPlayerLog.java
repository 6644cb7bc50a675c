/*
 * Stand-in for com.alivc.player.VcPlayerLog (the Aliyun VOD player SDK, which no registry
 * serves): the player's log, written to logcat.
 */
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
