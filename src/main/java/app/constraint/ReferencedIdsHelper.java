/*
 * Abstract ConstraintLayout helper that, when its XML flags ask for it, pushes its own visibility
 * and elevation onto the views it references once it is attached to a ConstraintLayout parent.
 * Later changes to its visibility or elevation call f with that parent; g does the same.
 */
package app.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.constraint.state.ConstraintState;

public abstract class ReferencedIdsHelper extends androidx.constraintlayout.widget.a_2 {
    public boolean applyElevation;
    public boolean applyVisibility;

    public void onPreLayout(ConstraintState state, int width, int height) {
    }

    public ReferencedIdsHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void i(AttributeSet attrs) {
        super.i(attrs);
        if (attrs != null) {
            // Only indexes 6 and 22 of the styled array are acted on, turning on visibility and
            // elevation propagation respectively; the array is recycled after the loop.
            TypedArray a = getContext().obtainStyledAttributes(attrs, LanguageListBuilder.layoutAttrs);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 6) {
                    this.applyVisibility = true;
                } else if (attr == 22) {
                    this.applyElevation = true;
                }
            }
            a.recycle();
        }
    }

    @Override
    public final void g(ConstraintLayout container) {
        f(container);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout) parent;
                int visibility = getVisibility();
                // Below API 21 elevation is treated as 0, so nothing is added to translationZ
                // there.
                float elevation = Build.VERSION.SDK_INT >= 21 ? getElevation() : 0.0f;
                // Propagate this helper's visibility and elevation to every referenced view
                for (int i = 0; i < this.q; i++) {
                    View child = container.d(this.p[i]);
                    if (child != null) {
                        if (this.applyVisibility) {
                            child.setVisibility(visibility);
                        }
                        if (this.applyElevation && elevation > 0.0f && Build.VERSION.SDK_INT >= 21) {
                            // Adds to the child's current translationZ rather than replacing it,
                            // e.g. 2 plus elevation 4 gives 6, and a second attach adds it again.
                            child.setTranslationZ(child.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        // Parents that are not a ConstraintLayout get no update.
        if (parent != null && (parent instanceof ConstraintLayout)) {
            ConstraintLayout container = (ConstraintLayout) parent;
            f(container);
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            ConstraintLayout container = (ConstraintLayout) parent;
            f(container);
        }
    }
}
