/*
 * Animation callback that copies each integer value from a ValueAnimator into a seek bar's
 * progress. It needs an int animator, because the value is cast to Integer.
 */
package app.clockface;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.SeekBar;

public final class SeekBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressBar progressBar;

    public SeekBarAnimatorListener(SeekBar seekBar) {
        this.progressBar = seekBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        progressBar.setProgress(animatedValue);
    }
}
