// Stand-in for the Cocos engine's helper, which no registry serves: without the engine there is
// no GL thread, so the task runs at once.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    /**
     * Runs on the calling thread, unlike Cocos, which queues it for the GL thread.
     */
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
