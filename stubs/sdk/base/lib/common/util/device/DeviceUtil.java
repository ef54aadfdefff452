// Stand-in for the SDK shell's device helper, which no registry serves.
package sdk.base.lib.common.util.device;

import android.content.Context;

public class DeviceUtil {
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
