// Stand-in for q.rorbin.badgeview.DisplayUtil of the BadgeView library (small replacement with
// only the member the app uses).
package q.rorbin.badgeview;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
