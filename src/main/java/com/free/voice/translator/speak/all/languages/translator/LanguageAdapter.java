package com.free.voice.translator.speak.all.languages.translator;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The copy screen's spinner of target languages, one name a row.
 */
public class LanguageAdapter extends ArrayAdapter<String> {

    public LanguageAdapter(Context context, String[] languageNames) {
        super(context, android.R.layout.simple_spinner_item, languageNames);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
