// Stand-in for the Cocos engine's JavaScript bridge, which no registry serves: without the engine
// there is no JavaScript to run, so the script the game would receive is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascript";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
