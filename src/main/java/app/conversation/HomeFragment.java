/*
 * Inflates the home layout, sends four buttons to their screens and ties a switch to the
 * quick-copy service. The switch's starting state comes from AppPreferences, and each change is
 * written back before the service is started or stopped.
 */
package app.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.free.voice.translator.speak.all.languages.translator.AllLanguageMyDicScreen;
import com.free.voice.translator.speak.all.languages.translator.AllLanguageTextMainScreen;
import com.free.voice.translator.speak.all.languages.translator.LanguageTextToSpeechAndSpeechToText;
import com.free.voice.translator.speak.all.languages.translator.R;
import com.free.voice.translator.speak.all.languages.translator.cameraTranslator.AllLanguageCameraTranslationMainScreen;
import com.free.voice.translator.speak.all.languages.translator.quickTranslation.ServiceCopyAction;

import app.translate.AppPreferences;

/**
 * Home: opens the feature screens and turns the quick-copy translation on and off.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        SwitchCompat copySwitch = view.findViewById(R.id.copy_switch);
        // The listener is attached before setChecked restores the saved value, so a saved true
        // runs onCopySwitch and starts the service again each time the view is created; a saved
        // false leaves the unchecked switch as it is and fires nothing.
        copySwitch.setOnCheckedChangeListener(this::onCopySwitch);
        copySwitch.setChecked(AppPreferences.getInstance().getCopyStatus());
        view.findViewById(R.id.text_translator).setOnClickListener(this);
        view.findViewById(R.id.dictionary).setOnClickListener(this);
        view.findViewById(R.id.speech_text).setOnClickListener(this);
        view.findViewById(R.id.camera_translator).setOnClickListener(this);
        return view;
    }

    /**
     * The preference is written before the service call, so it holds the new choice even if
     * starting the service throws.
     */
    private void onCopySwitch(CompoundButton button, boolean isChecked) {
        AppPreferences.getInstance().setCopyStatus(isChecked);
        Intent service = new Intent(requireContext(), ServiceCopyAction.class);
        if (isChecked) {
            // A service started this way must call startForeground shortly after it starts, or
            // Android stops it.
            ContextCompat.startForegroundService(requireContext(), service);
        } else {
            requireContext().stopService(service);
        }
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        if (v.getId() == R.id.text_translator) {
            screen = AllLanguageTextMainScreen.class;
        } else if (v.getId() == R.id.dictionary) {
            screen = AllLanguageMyDicScreen.class;
        } else if (v.getId() == R.id.speech_text) {
            screen = LanguageTextToSpeechAndSpeechToText.class;
        } else if (v.getId() == R.id.camera_translator) {
            screen = AllLanguageCameraTranslationMainScreen.class;
        } else {
            // Any other view id does nothing, so a view wired to this listener without its own
            // branch opens no screen.
            return;
        }
        startActivity(new Intent(requireActivity(), screen));
    }
}
