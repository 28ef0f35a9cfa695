/*
 * Hosts LanguageSelectionFragment in layout_container, placing a new instance each time the
 * activity is created.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.conversation.LanguageSelectionFragment;

public class LanguageSelectionList extends AppCompatActivity {

    /**
     * replace removes any fragment already in the container. The transaction is not added to the
     * back stack, so back leaves the activity.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.layout_container, fragment)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection_list);

        // On recreation the fragment manager restores the saved fragment, and this call then
        // replaces it with a fresh one.
        LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();
        loadFragment(languageSelectionFragment);

    }
}
