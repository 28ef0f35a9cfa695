/*
 * Shows a searchable, animated list of languages, each row carrying a flag drawable, a name and a
 * number, inside a fragment whose layout and animations come from a subclass. onCreateView
 * inflates the subclass layout and binds the search field, hint and list. onViewCreated then reads
 * the "TTS" integer from the hosting activity's intent, builds one of two fixed language lists
 * from it, attaches a LanguagePickerAdapter and plays the first animation the subclass supplies.
 * Typing in the search field passes the text to the adapter's filter and shows or hides the hint.
 * The same "TTS" number both chooses the list and is handed to the adapter.
 */
package app.conversation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimationItem;
import app.language.picker.LanguagePickerAdapter;
import app.language.picker.SpacingItemDecoration;
import app.translate.CountrySelection;

import com.free.voice.translator.speak.all.languages.translator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Subclasses supply a layout that contains views with the ids recycler_view, tv_search and
 * hint_text, plus a non-empty array of animations. The base class does all other wiring in the
 * view lifecycle callbacks.
 */
public abstract class BaseLanguageFragment extends Fragment
        implements View.OnClickListener, SearchView.OnCloseListener {
    /**
     * Private, so only this class can queue work on it. onDestroyView clears its queue when the
     * view goes away.
     */
    private final Handler mHandler = new Handler();
    /**
     * Integer read from the "TTS" intent extra, where a value above 3 picks the short list. It
     * stays 0 when the activity has no extras, and it is read twice with different defaults, in
     * onViewCreated and in setupRecyclerView.
     */
    private int value;
    private RecyclerView mRecyclerView;
    /**
     * Created in setupRecyclerView, so it is still null while onViewCreated registers the query
     * listener. That listener checks for null.
     */
    private LanguagePickerAdapter cardAdapter;
    private SearchView TvSearch;
    private TextView TextHint;
    /**
     * Animations from the subclass. Only the first one is played, and it is kept in mSelectedItem.
     */
    private AnimationItem[] mAnimationItems;
    private AnimationItem mSelectedItem;

    /**
     * Language rows in display order. Each CountrySelection gets a flag drawable, a name and a
     * number that runs upward from 0 in the order written.
     */
    private List<CountrySelection> isCountry;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnimationItems = getAnimationItems();
        // Throws ArrayIndexOutOfBoundsException if getAnimationItems returns an empty array.
        mSelectedItem = mAnimationItems[0];
        Activity activity = getActivity();
        // Throws if the fragment is not attached to an activity, because the intent extras are the
        // only input that chooses the list.
        Objects.requireNonNull(activity);
        Bundle bundle = activity.getIntent().getExtras();
        // A missing key gives -1 here, which takes the long list. With no extras at all, the field
        // keeps its default of 0, which also takes the long list.
        if (bundle != null)
            value = bundle.getInt("TTS", -1);

        // TvSearch must already be bound by listInit in onCreateView, which the fragment lifecycle
        // runs before this method. Clicks go to onClick, which expands the field.
        TvSearch.setOnClickListener(this);
        TvSearch.setOnCloseListener(this);
        TvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling, since
                // filtering already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The listener can fire before setupRecyclerView has created the adapter, hence
                // the null check.
                if (cardAdapter != null)
                    cardAdapter.getFilter().filter(newText);

                // Empty text means the search was cleared, so the hint comes back, and any
                // character hides it. For example, typing "Fr" hides the hint, and deleting both
                // letters shows it again.
                if (newText.equals("")) {
                    TextHint.setVisibility(View.VISIBLE);
                } else {
                    TextHint.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Built fresh each time the view is created, so coming back to the fragment never doubles
        // the entries.
        isCountry = new ArrayList<>();

        // A "TTS" value above 3 selects the shorter language list
        if (value > 3) {
            // Short list of 64 rows numbered 0 to 63. A TTS of 4 or 7 lands here, while 3, 0 or -1
            // goes to the long list. The first and last rows are added directly, and the rows
            // between go through HistoryUtils.addEntry with the same list.
            isCountry.add(new CountrySelection(R.drawable.afrikaans, "Afrikaans", 0));
            HistoryUtils.addEntry(R.drawable.amharic, "Amharic", 1, isCountry);
            HistoryUtils.addEntry(R.drawable.arabic, "Arabic", 2, isCountry);
            HistoryUtils.addEntry(R.drawable.armenian, "Armenian", 3, isCountry);
            HistoryUtils.addEntry(R.drawable.azerbaijani, "Azerbaijani", 4, isCountry);
            HistoryUtils.addEntry(R.drawable.basque, "Basque", 5, isCountry);
            HistoryUtils.addEntry(R.drawable.bengali, "Bengali", 6, isCountry);
            HistoryUtils.addEntry(R.drawable.bulgarian, "Bulgarian", 7, isCountry);
            HistoryUtils.addEntry(R.drawable.catalan, "Catalan", 8, isCountry);
            // Both Chinese rows share one drawable, so only their names and numbers tell them
            // apart.
            HistoryUtils.addEntry(R.drawable.chinese_simplified, "Chinese (Simplified)", 9, isCountry);
            HistoryUtils.addEntry(R.drawable.chinese_simplified, "Chinese (Traditional)", 10, isCountry);
            HistoryUtils.addEntry(R.drawable.corsican, "Corsican", 11, isCountry);
            HistoryUtils.addEntry(R.drawable.czech, "Czech", 12, isCountry);
            HistoryUtils.addEntry(R.drawable.danish, "Danish", 13, isCountry);
            HistoryUtils.addEntry(R.drawable.dutch, "Dutch", 14, isCountry);
            HistoryUtils.addEntry(R.drawable.english, "English", 15, isCountry);
            HistoryUtils.addEntry(R.drawable.filipino, "Filipino", 16, isCountry);
            HistoryUtils.addEntry(R.drawable.finnish, "Finnish", 17, isCountry);
            HistoryUtils.addEntry(R.drawable.french, "French", 18, isCountry);
            HistoryUtils.addEntry(R.drawable.galician, "Galician", 19, isCountry);
            HistoryUtils.addEntry(R.drawable.georgian, "Georgian", 20, isCountry);
            HistoryUtils.addEntry(R.drawable.german, "German", 21, isCountry);
            HistoryUtils.addEntry(R.drawable.greek, "Greek", 22, isCountry);
            HistoryUtils.addEntry(R.drawable.gujarati, "Gujarati", 23, isCountry);
            HistoryUtils.addEntry(R.drawable.hebrew, "Hebrew", 24, isCountry);
            HistoryUtils.addEntry(R.drawable.hindi, "Hindi", 25, isCountry);
            HistoryUtils.addEntry(R.drawable.hungarian, "Hungarian", 26, isCountry);
            HistoryUtils.addEntry(R.drawable.iiceland, "Icelandic", 27, isCountry);
            HistoryUtils.addEntry(R.drawable.indonesian, "Indonesian", 28, isCountry);
            HistoryUtils.addEntry(R.drawable.italian, "Italian", 29, isCountry);
            HistoryUtils.addEntry(R.drawable.japanese, "Japanese", 30, isCountry);
            HistoryUtils.addEntry(R.drawable.javanese , "Javanese", 31, isCountry);
            HistoryUtils.addEntry(R.drawable.kannada, "Kannada", 32, isCountry);
            HistoryUtils.addEntry(R.drawable.khmer, "Khmer", 33, isCountry);
            HistoryUtils.addEntry(R.drawable.korean, "Korean", 34, isCountry);
            HistoryUtils.addEntry(R.drawable.lao, "Lao", 35, isCountry);
            HistoryUtils.addEntry(R.drawable.latvian, "Latvian", 36, isCountry);
            HistoryUtils.addEntry(R.drawable.lithuanian, "Lithuanian", 37, isCountry);
            HistoryUtils.addEntry(R.drawable.malay, "Malay", 38, isCountry);
            HistoryUtils.addEntry(R.drawable.malayalam, "Malayalam", 39, isCountry);
            HistoryUtils.addEntry(R.drawable.marathi, "Marathi", 40, isCountry);
            HistoryUtils.addEntry(R.drawable.nepali, "Nepali", 41, isCountry);
            HistoryUtils.addEntry(R.drawable.norwegian, "Norwegian", 42, isCountry);
            HistoryUtils.addEntry(R.drawable.persian, "Persian", 43, isCountry);
            HistoryUtils.addEntry(R.drawable.polish, "Polish", 44, isCountry);
            HistoryUtils.addEntry(R.drawable.portuguese, "Portuguese", 45, isCountry);
            HistoryUtils.addEntry(R.drawable.romanian, "Romanian", 46, isCountry);
            HistoryUtils.addEntry(R.drawable.russian, "Russian", 47, isCountry);
            HistoryUtils.addEntry(R.drawable.serbian, "Serbian", 48, isCountry);
            HistoryUtils.addEntry(R.drawable.sinhala, "Sinhala", 49, isCountry);
            HistoryUtils.addEntry(R.drawable.slovak, "Slovak", 50, isCountry);
            HistoryUtils.addEntry(R.drawable.slovenian, "Slovenian", 51, isCountry);
            HistoryUtils.addEntry(R.drawable.spanish, "Spanish", 52, isCountry);
            HistoryUtils.addEntry(R.drawable.sundanese, "Sundanese", 53, isCountry);
            HistoryUtils.addEntry(R.drawable.swahili, "Swahili", 54, isCountry);
            HistoryUtils.addEntry(R.drawable.swedish, "Swedish", 55, isCountry);
            HistoryUtils.addEntry(R.drawable.tamil, "Tamil", 56, isCountry);
            HistoryUtils.addEntry(R.drawable.telugu, "Telugu", 57, isCountry);
            HistoryUtils.addEntry(R.drawable.thai, "Thai", 58, isCountry);
            HistoryUtils.addEntry(R.drawable.turkish, "Turkish", 59, isCountry);
            HistoryUtils.addEntry(R.drawable.ukrainian, "Ukrainian", 60, isCountry);
            HistoryUtils.addEntry(R.drawable.urdu, "Urdu", 61, isCountry);
            HistoryUtils.addEntry(R.drawable.vietnamese, "Vietnamese", 62, isCountry);
            isCountry.add(new CountrySelection(R.drawable.zulu, "Zulu", 63));
        } else {

            // Long list of 110 rows numbered 0 to 109. The same language has a different number in
            // each list; English is 15 in the short list and 21 here. A number is therefore only
            // meaningful together with the list it came from.
            isCountry.add(new CountrySelection(R.drawable.afrikaans, "Afrikaans", 0));
            HistoryUtils.addEntry(R.drawable.albania, "Albanian", 1, isCountry);
            HistoryUtils.addEntry(R.drawable.amharic, "Amharic", 2, isCountry);
            HistoryUtils.addEntry(R.drawable.arabic, "Arabic", 3, isCountry);
            HistoryUtils.addEntry(R.drawable.armenian, "Armenian", 4, isCountry);
            HistoryUtils.addEntry(R.drawable.azerbaijani, "Azerbaijani", 5, isCountry);
            HistoryUtils.addEntry(R.drawable.basque, "Basque", 6, isCountry);
            HistoryUtils.addEntry(R.drawable.belarusian, "Belarusian", 7, isCountry);
            HistoryUtils.addEntry(R.drawable.bengali, "Bengali", 8, isCountry);
            HistoryUtils.addEntry(R.drawable.bosnian, "Bosnian", 9, isCountry);
            HistoryUtils.addEntry(R.drawable.bulgarian, "Bulgarian", 10, isCountry);
            HistoryUtils.addEntry(R.drawable.catalan, "Catalan", 11, isCountry);
            HistoryUtils.addEntry(R.drawable.cebuano, "Cebuano", 12, isCountry);
            HistoryUtils.addEntry(R.drawable.chichewa, "Chichewa", 13, isCountry);
            HistoryUtils.addEntry(R.drawable.chinese_simplified, "Chinese(Simplified)", 14, isCountry);
            HistoryUtils.addEntry(R.drawable.chinese_simplified, "Chinese(Traditional)", 15, isCountry);
            HistoryUtils.addEntry(R.drawable.corsican, "Corsican", 16, isCountry);
            HistoryUtils.addEntry(R.drawable.croatian, "Croatian", 17, isCountry);
            HistoryUtils.addEntry(R.drawable.czech, "Czech", 18, isCountry);
            HistoryUtils.addEntry(R.drawable.danish, "Danish", 19, isCountry);
            HistoryUtils.addEntry(R.drawable.dutch, "Dutch", 20, isCountry);
            HistoryUtils.addEntry(R.drawable.english, "English", 21, isCountry);
            HistoryUtils.addEntry(R.drawable.esperanto, "Esperanto", 22, isCountry);
            HistoryUtils.addEntry(R.drawable.estonian, "Estonian", 23, isCountry);
            HistoryUtils.addEntry(R.drawable.filipino, "Filipino", 24, isCountry);
            HistoryUtils.addEntry(R.drawable.finnish, "Finnish", 25, isCountry);
            HistoryUtils.addEntry(R.drawable.french, "French", 26, isCountry);
            HistoryUtils.addEntry(R.drawable.frisian, "Frisian", 27, isCountry);
            HistoryUtils.addEntry(R.drawable.galician, "Galician", 28, isCountry);
            HistoryUtils.addEntry(R.drawable.georgian, "Georgian", 29, isCountry);
            HistoryUtils.addEntry(R.drawable.german, "German", 30, isCountry);
            HistoryUtils.addEntry(R.drawable.greek, "Greek", 31, isCountry);
            HistoryUtils.addEntry(R.drawable.gujarati, "Gujarati", 32, isCountry);
            HistoryUtils.addEntry(R.drawable.haitian_creole, "Haitian Creol", 33, isCountry);
            HistoryUtils.addEntry(R.drawable.hausa, "Hausa", 34, isCountry);
            HistoryUtils.addEntry(R.drawable.hawaiian, "Hawaiian", 35, isCountry);
            HistoryUtils.addEntry(R.drawable.hebrew, "Hebrew", 36, isCountry);
            HistoryUtils.addEntry(R.drawable.hindi, "Hindi", 37, isCountry);
            HistoryUtils.addEntry(R.drawable.hmong, "Hmong", 38, isCountry);
            HistoryUtils.addEntry(R.drawable.hungarian, "Hungarian", 39, isCountry);
            HistoryUtils.addEntry(R.drawable.iiceland, "Icelandic", 40, isCountry);
            HistoryUtils.addEntry(R.drawable.igbo, "Igbo", 41, isCountry);
            HistoryUtils.addEntry(R.drawable.indonesian, "Indonesian", 42, isCountry);
            HistoryUtils.addEntry(R.drawable.irish, "Irish", 43, isCountry);
            HistoryUtils.addEntry(R.drawable.italian, "Italian", 44, isCountry);
            HistoryUtils.addEntry(R.drawable.japanese, "Japanese", 45, isCountry);
            HistoryUtils.addEntry(R.drawable.javanese, "Javanese", 46, isCountry);
            HistoryUtils.addEntry(R.drawable.kannada, "Kannada", 47, isCountry);
            HistoryUtils.addEntry(R.drawable.kazakh, "Kazakh", 48, isCountry);
            HistoryUtils.addEntry(R.drawable.khmer, "Khmer", 49, isCountry);
            HistoryUtils.addEntry(R.drawable.kinyarwanda, "Kinyarwanda", 50, isCountry);
            HistoryUtils.addEntry(R.drawable.korean, "Korean", 51, isCountry);
            HistoryUtils.addEntry(R.drawable.kurdishh, "Kurdish(Kurmanji)", 52, isCountry);
            HistoryUtils.addEntry(R.drawable.kyrgyz, "Kyrgyz", 53, isCountry);
            HistoryUtils.addEntry(R.drawable.lao, "Lao", 54, isCountry);
            HistoryUtils.addEntry(R.drawable.latin_flag, "Latin", 55, isCountry);
            HistoryUtils.addEntry(R.drawable.latvian, "Latvian", 56, isCountry);
            HistoryUtils.addEntry(R.drawable.lithuanian, "Lithuanian", 57, isCountry);
            HistoryUtils.addEntry(R.drawable.luxembourgish, "Luxembourgish", 58, isCountry);
            HistoryUtils.addEntry(R.drawable.macedonian, "Macedonian", 59, isCountry);
            HistoryUtils.addEntry(R.drawable.malagasy, "Malagasy", 60, isCountry);
            HistoryUtils.addEntry(R.drawable.malay, "Malay", 61, isCountry);
            HistoryUtils.addEntry(R.drawable.malayalam, "Malayalam", 62, isCountry);
            HistoryUtils.addEntry(R.drawable.maltese, "Maltese", 63, isCountry);
            HistoryUtils.addEntry(R.drawable.maori, "Maori", 64, isCountry);
            HistoryUtils.addEntry(R.drawable.marathi, "Marathi", 65, isCountry);
            HistoryUtils.addEntry(R.drawable.mongolian, "Mongolian", 66, isCountry);
            HistoryUtils.addEntry(R.drawable.myanmar, "Myanmar(Burmese)", 67, isCountry);
            HistoryUtils.addEntry(R.drawable.nepali, "Nepali", 68, isCountry);
            HistoryUtils.addEntry(R.drawable.norwegian, "Norwegian", 69, isCountry);
            // Nyanja reuses the Chichewa flag, and the Odia row reuses the Hindi one, as with the
            // two Chinese rows.
            HistoryUtils.addEntry(R.drawable.chichewa, "Nyanja", 70, isCountry);
            HistoryUtils.addEntry(R.drawable.hindi, "Odia(Oriya)", 71, isCountry);
            HistoryUtils.addEntry(R.drawable.pashto, "Pashto", 72, isCountry);
            HistoryUtils.addEntry(R.drawable.persian, "Persian", 73, isCountry);
            HistoryUtils.addEntry(R.drawable.polish, "Polish", 74, isCountry);
            HistoryUtils.addEntry(R.drawable.portuguese, "Portuguese", 75, isCountry);
            HistoryUtils.addEntry(R.drawable.punjabi, "Punjabi", 76, isCountry);
            HistoryUtils.addEntry(R.drawable.romanian, "Romanian", 77, isCountry);
            HistoryUtils.addEntry(R.drawable.russian, "Russian", 78, isCountry);
            HistoryUtils.addEntry(R.drawable.samoan, "Samoan", 79, isCountry);
            HistoryUtils.addEntry(R.drawable.scots_gaelic, "Scots Gaeli", 80, isCountry);
            HistoryUtils.addEntry(R.drawable.serbian, "Serbian", 81, isCountry);
            HistoryUtils.addEntry(R.drawable.sesotho, "Sesotho", 82, isCountry);
            HistoryUtils.addEntry(R.drawable.shona, "Shona", 83, isCountry);
            HistoryUtils.addEntry(R.drawable.sindhi, "Sindhi", 84, isCountry);
            HistoryUtils.addEntry(R.drawable.sinhala, "Sinhala", 85, isCountry);
            HistoryUtils.addEntry(R.drawable.slovak, "Slovak", 86, isCountry);
            HistoryUtils.addEntry(R.drawable.slovenian, "Slovenian", 87, isCountry);
            HistoryUtils.addEntry(R.drawable.somali, "Somali", 88, isCountry);
            HistoryUtils.addEntry(R.drawable.spanish, "Spanish", 89, isCountry);
            HistoryUtils.addEntry(R.drawable.sundanese, "Sundanese", 90, isCountry);
            HistoryUtils.addEntry(R.drawable.swahili, "Swahili", 91, isCountry);
            HistoryUtils.addEntry(R.drawable.swedish, "Swedish", 92, isCountry);
            HistoryUtils.addEntry(R.drawable.tajik, "Tajik", 93, isCountry);
            HistoryUtils.addEntry(R.drawable.tamil, "Tamil", 94, isCountry);
            HistoryUtils.addEntry(R.drawable.tatarr, "Tatar", 95, isCountry);
            HistoryUtils.addEntry(R.drawable.telugu, "Telugu", 96, isCountry);
            HistoryUtils.addEntry(R.drawable.thai, "Thai", 97, isCountry);
            HistoryUtils.addEntry(R.drawable.turkish, "Turkish", 98, isCountry);
            HistoryUtils.addEntry(R.drawable.turkmenn, "Turkmen", 99, isCountry);
            HistoryUtils.addEntry(R.drawable.ukrainian, "Ukrainian", 100, isCountry);
            HistoryUtils.addEntry(R.drawable.urdu, "Urdu", 101, isCountry);
            HistoryUtils.addEntry(R.drawable.uyghurr, "Uyghur", 102, isCountry);
            HistoryUtils.addEntry(R.drawable.uzbek, "Uzbek", 103, isCountry);
            HistoryUtils.addEntry(R.drawable.vietnamese, "Vietnamese", 104, isCountry);
            HistoryUtils.addEntry(R.drawable.welsh, "Welsh", 105, isCountry);
            HistoryUtils.addEntry(R.drawable.xhosa, "Xhosa", 106, isCountry);
            HistoryUtils.addEntry(R.drawable.yiddish, "Yiddish", 107, isCountry);
            HistoryUtils.addEntry(R.drawable.yoruba, "Yoruba", 108, isCountry);
            isCountry.add(new CountrySelection(R.drawable.zulu, "Zulu", 109));
        }

        // The adapter must exist before runLayoutAnimation, which requires
        // recyclerView.getAdapter() to be non-null.
        setupRecyclerView();
        runLayoutAnimation(mRecyclerView, mSelectedItem);
    }

    /**
     * Looks up the three views once per inflated layout. A missing id leaves its field null, and
     * onViewCreated then fails on first use.
     */
    private void listInit(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        TvSearch = view.findViewById(R.id.tv_search);
        TextHint = view.findViewById(R.id.hint_text);
    }

    @Override
    public void onClick(View v) {
        // Opens the text field when the search view itself is tapped, not only when its icon is
        // tapped.
        if (v.getId() == R.id.tv_search) {
            TvSearch.setIconified(false);
        }
    }

    @Override
    public boolean onClose() {
        // Closing the search restores the hint. Returning false lets the SearchView do its own
        // close, clearing the query and collapsing.
        TextHint.setVisibility(View.VISIBLE);
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        listInit(view);
        return view;
    }

    /**
     * Plays a layout animation once. It loads the controller for the item's resource and installs
     * it, then forces a rebind so the children are laid out again and the animation runs on that
     * next layout pass.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView, final AnimationItem item) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, item.getResourceId());

        recyclerView.setLayoutAnimation(controller);
        // Throws if no adapter is set, so this must run after setupRecyclerView.
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private void setupRecyclerView() {
        Context context = mRecyclerView.getContext();
        // Pixel size from the dimension resource, passed to the spacing decoration below.
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.default_spacing_small);
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        Bundle extras = activity.getIntent().getExtras();
        // Reads "TTS" again, this time with a default of 0 instead of -1. Both defaults are at or
        // below 3, so the list built earlier and the value given to the adapter fall on the same
        // side of the threshold.
        if (extras != null)
            value = extras.getInt("TTS");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the same list object that onViewCreated filled, along with the TTS
        // value.
        cardAdapter = new LanguagePickerAdapter(getActivity(),isCountry ,value );
        mRecyclerView.setAdapter(cardAdapter);
        // Runs once per created view, so each new RecyclerView gets a single spacing decoration.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
    }

    public abstract RecyclerView.LayoutManager getLayoutManager(Context context);

    /**
     * Layout inflated in onCreateView. It must contain recycler_view, tv_search and hint_text.
     */
    public abstract int getLayoutResId();

    /**
     * Must return at least one item, because element 0 is the animation played when the list first
     * appears.
     */
    public abstract AnimationItem[] getAnimationItems();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler, so nothing
        // queued runs against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
    }
}
