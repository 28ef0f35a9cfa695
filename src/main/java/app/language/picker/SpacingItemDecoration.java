/*
 * Gives every item the same padding on all four sides.
 */
package app.language.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpacing;

    public SpacingItemDecoration(int spacing) {
        this.mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);

        // Overwrites whatever offsets super set; with a spacing of 8, neighbours end up 16 apart
        // because each contributes its own 8.
        rect.set(mSpacing, mSpacing, mSpacing, mSpacing);
    }
}
