/*
 * Points the activity's shared MediaPlayer at a remote speech stream for the text and language,
 * then prepares it; playback starts from the prepared listener. The completion listener, the error
 * listener and the exception path each clear isSpeaking, and both listeners also reset the player.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.net.Uri;

import app.translate.TranslateItem;

/**
 * Speaks the copy screen's result through its player, streamed from the speech address the other
 * screens use; isSpeaking is cleared when the clip ends or fails.
 */
public class SpeakRunnable implements Runnable {
    private final AllLanguagesTextCopyActivity activity;
    private final String text;
    private final String languageCode;

    public SpeakRunnable(AllLanguagesTextCopyActivity activity, String text, String languageCode) {
        this.activity = activity;
        this.text = text;
        this.languageCode = languageCode;
    }

    @Override
    public void run() {
        try {
            // reset returns the player to the idle state, which setDataSource requires, whatever
            // clip it held before.
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource("https://translate.google.com/translate_tts?ie=UTF-8&q="
                    + Uri.encode(text) + "&tl=" + languageCode + "&client=tw-ob");
            activity.mediaPlayer.setOnPreparedListener(mp -> mp.start());
            activity.mediaPlayer.setOnCompletionListener(mp -> {
                activity.isSpeaking = false;
                mp.reset();
            });
            activity.mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                TranslateItem.checkActivity(activity, "Not responding restart app");
                activity.isSpeaking = false;
                mp.reset();
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            });
            // prepare is synchronous: it blocks the calling thread while the stream is fetched.
            activity.mediaPlayer.prepare();
        } catch (Exception e) {
            activity.isSpeaking = false;
            e.printStackTrace();
        }
    }
}
