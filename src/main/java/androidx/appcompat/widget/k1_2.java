package androidx.appcompat.widget;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import app.clockface.ClockBaseActivity;
import style7.clock_on_indicators7.R;

/**
 * A layout change listener whose kind picks what it does with its object. Kind 3: the object is
 * a ClockBaseActivity whose clock is fitted to the container each time the container's size
 * changes.
 */
public final class k1_2 implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object object;

    public k1_2(int kind, Object object) {
        this.kind = kind;
        this.object = object;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 3:
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    ClockBaseActivity activity = (ClockBaseActivity) object;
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
        float separatorPerBase = paint.measureText(separator.getText().toString()) / 100 / 8;
        float separatorPadding = separator.getPaddingLeft() + separator.getPaddingRight();
        int separators = column ? 2 : 1;
        float groupsPerBase = 485f / 400 * (column ? 2.5f : 2);
        float byWidth = (width - separators * separatorPadding) / (groupsPerBase + separators * separatorPerBase);
        float byHeight = height * 400f / 441;
        return Math.max(0, (float) Math.floor(Math.min(byWidth, byHeight)));
    }
}
