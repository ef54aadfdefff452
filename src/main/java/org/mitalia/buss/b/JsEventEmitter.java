/*
 * Sends a named event with arguments to the JavaScript side by scheduling, on the Cocos GL thread,
 * the evaluation of a cc.game.emit call built from them.
 */
package org.mitalia.buss.b;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JsEventEmitter {


    public static void emitEvent(String eventName, String eventArgs) {
        Cocos2dxHelper.runOnGLThread((new Runnable() {
            String eventName;
            String eventArgs;


            public Runnable setArgs(String eventName, String eventArgs) {
                this.eventName = eventName;
                this.eventArgs = eventArgs;

                return this;

            }

            @Override
            public void run() {
                Log.i("weixin","js:" + this.eventName);
                Log.i("weixin", "para:" + this.eventArgs);
                // eventName is wrapped in single quotes but eventArgs goes in raw, so eventArgs
                // must already be a valid JavaScript expression; for example ("A", "{}") evaluates
                // cc.game.emit('A',{} ).
                Cocos2dxJavascriptJavaBridge.evalString( "cc.game.emit('" + this.eventName + "'," + this.eventArgs +" )");

            }
        }).setArgs(eventName, eventArgs));


    }
}
