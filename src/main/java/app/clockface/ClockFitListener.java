package app.clockface;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import style7.clock_on_indicators7.R;

/**
 * A layout change listener whose kind picks what it does with its activity. Kind 3: the
 * activity's clock is fitted to the container each time the container's size changes.
 */
public final class ClockFitListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final ClockBaseActivity activity;

    public ClockFitListener(int kind, ClockBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 3:
                // Only a change of width or height refits; a move that keeps the size leaves
                // baseSize and the layout as they are.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    activity.baseSize = fitBaseSize(activity, right - left, bottom - top);
                    activity.updateClockLayout();
                }
                break;
        }
    }

    /**
     * The largest baseSize at which the row fits: hours, separator, minutes, then, where seconds
     * or AM/PM are shown, a separator and their column at half size. A group is baseSize*485/400
     * wide and baseSize*441/400 high, the seconds over AM/PM column as high as one full group; a
     * separator's text is baseSize/8.
     */
    private static float fitBaseSize(ClockBaseActivity activity, int width, int height) {
        boolean column = activity.settings.showSeconds || activity.settings.showAmPm;
        TextView separator = activity.findViewById(R.id.separator_0);
        Paint paint = new Paint(separator.getPaint());
        paint.setTextSize(100);
        // Measured at text size 100 and scaled down, this is the separator's width per unit of
        // baseSize; the /8 is because its text is baseSize/8.
        float separatorPerBase = paint.measureText(separator.getText().toString()) / 100 / 8;
        float separatorPadding = separator.getPaddingLeft() + separator.getPaddingRight();
        int separators = column ? 2 : 1;
        // A group is 485/400 = 1.2125 baseSize wide; hours, minutes and the half-size column make
        // 2.5 groups, so 3.03125 baseSize.
        float groupsPerBase = 485f / 400 * (column ? 2.5f : 2);
        // Paddings are fixed pixels, so they come off the width before dividing by the
        // per-baseSize widths.
        float byWidth = (width - separators * separatorPadding) / (groupsPerBase + separators * separatorPerBase);
        float byHeight = height * 400f / 441;
        // Floor keeps the row inside the container; max(0) keeps a container narrower than the
        // paddings from giving a negative size.
        return Math.max(0, (float) Math.floor(Math.min(byWidth, byHeight)));
    }
}
