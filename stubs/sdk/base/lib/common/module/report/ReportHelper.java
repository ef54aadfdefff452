// Stand-in for the SDK shell's reporter, which no registry serves: the report server isn't here,
// so each event is logged as it would be sent.
package sdk.base.lib.common.module.report;

import android.util.Log;

import java.util.Map;

public class ReportHelper {
    public static final String TAG = "ReportHelper";

    public static void reportEvent(String eventName, int code, String msg, Map params, long time, boolean immediately) {
        Log.i(TAG, eventName + " " + params);
    }

    public static void reportTypedEvent(String eventName, int code, String msg, Map params, long time, boolean immediately,
                                        ReportEvent event, String type) {
        Log.i(TAG, eventName + " " + event + " type=" + type + " " + params);
    }
}
