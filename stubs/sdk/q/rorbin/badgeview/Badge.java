// Stand-in for the badge library (q.rorbin.badgeview): a number badge drawn on a target view.
package q.rorbin.badgeview;

public interface Badge {
    /** 0 hides the badge. */
    Badge setBadgeNumber(int number);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    /** Distances of the badge from the target's edges given by the gravity. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeGravity(int gravity);
}
