// Stand-in for the SDK shell's display helper, which no registry serves.
package sdk.base.lib.common.util.display;

import android.content.Context;

public class DensityUtil {
    public static int toPixelSize(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
