/*
 * Shows saved translations from TranslateDatabase in a vertical list. onCreateView loads every
 * stored result once; when the list is non-null and non-empty it hides the empty-state image and
 * attaches TranslateHistoryAdapter3, otherwise no adapter is set and the image keeps the
 * visibility the layout gives it.
 */
package app.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.language.picker.TranslateHistoryAdapter3;
import app.translate.TranslateDatabase;
import app.translate.TranslateItem;

import com.free.voice.translator.speak.all.languages.translator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing reloads after onCreateView, so translations saved while this view exists appear only
 * when the view is created again.
 */
public class TranslateHistoryFragment extends Fragment {
    private RecyclerView HistoryRecyclerView;
    private ImageView NoItemImage;
    private Activity activity;

    private TranslateDatabase languageTextTranslationDataBase;
    private List<TranslateItem> translateHistoryList;
    private TranslateHistoryAdapter3 translateSaveHistoryAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_all_history_screen, container, false);
        activity = getActivity();

        NoItemImage = view.findViewById(R.id.no_item_image);
        HistoryRecyclerView = view.findViewById(R.id.history_recyclerView);


        HistoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.VERTICAL, false));

        languageTextTranslationDataBase = new TranslateDatabase(activity);
        // The empty list is replaced at once by the database result, so a null from
        // getAllTranslationResult leaves the field null, which the check below handles.
        translateHistoryList = new ArrayList<>();
        translateHistoryList = languageTextTranslationDataBase.getAllTranslationResult();
        if (translateHistoryList != null && translateHistoryList.size() > 0) {
            NoItemImage.setVisibility(View.GONE);
            translateSaveHistoryAdapter = new TranslateHistoryAdapter3(activity, translateHistoryList);
            HistoryRecyclerView.setAdapter(translateSaveHistoryAdapter);
        }

        return view;
    }
}
