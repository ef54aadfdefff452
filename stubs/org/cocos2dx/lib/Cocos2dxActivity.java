// Stand-in for the Cocos engine's activity, which no registry serves: the engine isn't rebuilt,
// so it is a plain activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
