/*
 * Static helpers that read the screen's width and height in pixels from a context's display
 * metrics, size an ad view to fill its parent, and detach a view from its parent view group.
 */
package ad.manager.display;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes in pixels for ad requests, and placing ad views in their containers.
 */
public class AdViewUtils {

    public static int getScreenWidth(Activity activity) {
        return getWidth(activity);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void fitAdView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void removeFromParent(View view) {
        // A view with no parent, or whose parent is not a ViewGroup, is left alone, so the call is
        // harmless before the view was ever added.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
