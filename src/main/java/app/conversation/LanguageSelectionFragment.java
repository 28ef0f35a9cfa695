/*
 * Supplies the settings that BaseLanguageFragment asks for: a vertical list layout manager, this
 * screen's layout and its list animations.
 */
package app.conversation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimationItem;

import com.free.voice.translator.speak.all.languages.translator.R;

/**
 * The language picker that LanguageSelectionList hosts.
 */
public class LanguageSelectionFragment extends BaseLanguageFragment {

    @Override
    public RecyclerView.LayoutManager getLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_language_selection;
    }

    @Override
    public AnimationItem[] getAnimationItems() {
        // The array has one entry, so whatever picks from it gets the fall-down layout animation.
        return new AnimationItem[]{
                new AnimationItem("Fall down", R.anim.layout_animation_fall_down)
        };
    }
}
