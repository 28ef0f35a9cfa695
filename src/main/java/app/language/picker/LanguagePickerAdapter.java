/*
 * Shows a list of languages as flag-and-name cards in a RecyclerView, narrows it with a
 * case-insensitive search through its Filter, and on a tap stores the chosen language in
 * AppPreferences and closes the hosting Activity with RESULT_OK. Two lists hold the adapter's
 * state: the displayed list and a full snapshot taken at construction. Filtering always reads the
 * snapshot and rewrites the displayed list, which binding, counting and clicks all index by
 * adapter position. The pickerSlot given at construction decides which pair of preferences a tap
 * writes.
 */
package app.language.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.free.voice.translator.speak.all.languages.translator.R;

import app.translate.AppConfig;
import app.translate.AppPreferences;
import app.translate.CountrySelection;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public final class LanguagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Selects which preference pair onClick writes; only the values 1 to 6 are handled.
     */
    private int pickerSlot;
    private Context LContext;
    /**
     * The list shown and counted; it is the caller's own list, so publishResults changes it in
     * place.
     */
    private List<CountrySelection> myCountry;
    /**
     * Copy taken at construction that every filtering pass searches, so clearing the shown list
     * never loses entries.
     */
    private List<CountrySelection> myPlaceListFull;
    /**
     * Set when a filtering pass finds a match and cleared when the "not available" toast is shown.
     * An empty result therefore toasts only if an earlier search had matches, and only once until
     * another search matches again.
     */
    private boolean isShow = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountrySelection countrySelection = myCountry.get(position);
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        // Loads the flag from CountrySelection.Country with the shared request options, letting
        // Glide choose the disk caching.
        Glide.with(LContext).load(countrySelection.Country).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(languageViewHolder.LanguageFlagsImage);
        languageViewHolder.LanguageFlagText.setText(countrySelection.CountryText);
    }

    public LanguagePickerAdapter(Context context, List<CountrySelection> list, int pickerSlot) {
        this.myCountry = list;
        this.LContext = context;
        this.myPlaceListFull = new ArrayList<>(list);
        this.pickerSlot = pickerSlot;
    }

    @Override
    public int getItemCount() {
        return this.myCountry.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(this.LContext).inflate(R.layout.row_empty_card, viewGroup, false));
    }

    private Filter myPlaceFilter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            final List<CountrySelection> listFilter = new ArrayList<>();

            // A null or empty query restores the whole snapshot.
            if (charSequence == null || charSequence.length() == 0) {
                listFilter.addAll(myPlaceListFull);
            } else {
                // The query is lower-cased and trimmed, so "Eng" becomes "eng" and keeps
                // "English". A query of only spaces has a nonzero length but trims to "", which
                // every name contains, so all entries come back.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (CountrySelection myPlace : myPlaceListFull) {
                    if (myPlace.CountryText.toLowerCase().contains(filterPattern)) {
                        listFilter.add(myPlace);
                        isShow = true;
                    }
                }
            }
            if (listFilter.isEmpty()) {
                if (isShow) {
                    isShow = false;
                    Toast.makeText(LContext, "This Language Not Available", Toast.LENGTH_SHORT).show();
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = listFilter;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills the existing list rather than swapping it, then redraws every
            // row.
            myCountry.clear();
            myCountry.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return myPlaceFilter;
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView LanguageFlagsImage;
        public TextView LanguageFlagText;
        public CardView LanguageClicked;

        public LanguageViewHolder(View view) {
            super(view);
            this.LanguageFlagsImage = view.findViewById(R.id.language_image);
            this.LanguageFlagText = view.findViewById(R.id.language_name);
            this.LanguageClicked = view.findViewById(R.id.language_clicked);
            this.LanguageClicked.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores clicks on other views and on rows that no longer have a position, such as
            // while the list is being refreshed after filtering.
            if (view.getId() != R.id.language_clicked || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // pickerSlot tells which language setting this picker was opened for
            Intent intent;
            // Each slot writes the item's Position and name into its own pair of preferences, and
            // an unknown slot returns without closing. The context must be an Activity, because
            // the result is set on it and it is then finished.
            if (pickerSlot == 5) {
                intent = new Intent();
                AppPreferences.getInstance().setSpeechLanguagePathPosition(myCountry.get(getAdapterPosition()).Position);
                AppPreferences.getInstance().setSpeechCountryName(myCountry.get(getAdapterPosition()).CountryText);
            } else if (pickerSlot == 2) {
                intent = new Intent();
                AppPreferences.getInstance().setFromLanguagePathPosition(myCountry.get(getAdapterPosition()).Position);
                AppPreferences.getInstance().setFromCountryName(myCountry.get(getAdapterPosition()).CountryText);
            } else if (pickerSlot == 3) {
                intent = new Intent();
                AppPreferences.getInstance().setToLanguagePathPosition(myCountry.get(getAdapterPosition()).Position);
                AppPreferences.getInstance().setToCountryName(myCountry.get(getAdapterPosition()).CountryText);
            } else if (pickerSlot == 4) {
                intent = new Intent();
                AppPreferences.getInstance().setVoiceFromLanguagePathPosition(myCountry.get(getAdapterPosition()).Position);
                AppPreferences.getInstance().setVoiceFromCountryName(myCountry.get(getAdapterPosition()).CountryText);
            } else if (pickerSlot == 6) {
                intent = new Intent();
                AppPreferences.getInstance().setVoiceToLanguagePathPosition(myCountry.get(getAdapterPosition()).Position);
                AppPreferences.getInstance().setVoiceToCountryName(myCountry.get(getAdapterPosition()).CountryText);
            } else if (pickerSlot == 1) {
                intent = new Intent();
                AppPreferences.getInstance().setToCameraLanguagePathPosition(myCountry.get(getAdapterPosition()).Position);
                AppPreferences.getInstance().setToCameraCountryName(myCountry.get(getAdapterPosition()).CountryText);
            } else {
                return;
            }
            ((Activity) LContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) LContext).finish();
        }
    }
}
