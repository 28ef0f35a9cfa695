/* Stand-in for the ripple-pulse layout library (not served from Maven Central): a RelativeLayout
 * whose start call pulses it with a repeating scale-and-fade animation. */
package com.gauravbhola.ripplepulsebackground;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RipplePulseLayout extends RelativeLayout {

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.15f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.15f),
                PropertyValuesHolder.ofFloat(ALPHA, 1f, 0.6f));
        pulse.setDuration(800);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.start();
    }
}
