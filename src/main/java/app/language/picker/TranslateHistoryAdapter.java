/*
 * Shows saved translations as list rows, each with source and translated text, two language flags,
 * a favourite star and a popup menu per side for copy, share and speech. onBindViewHolder fills a
 * row, marks it starred when an equal entry is in the favourite list, and can start speaking a
 * newly added row. The holder's onClick saves or removes favourites in both the database and the
 * shared favourite list, and it opens the menus. Speech goes through speakMessage, which streams
 * audio on a background thread into one shared MediaPlayer. The playing and menu flags belong to
 * the adapter, not to a row, so while a menu is open or a clip plays, every menu button in the
 * list only shows a wait message.
 */
package app.language.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.translate.AppConfig;
import app.translate.TranslateDatabase;
import app.translate.TranslateItem;

import com.free.voice.translator.speak.all.languages.translator.R;

import java.util.List;

/**
 * Rows use one of two layouts, chosen by getItemViewType from each item's TranslateType. Both
 * layouts must hold every view id that TranslateViewHolder looks up.
 */
public final class TranslateHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created in the constructor and used only by the star toggle, which inserts a favourite or
     * deletes it by id.
     */
    private TranslateDatabase languageTextTranslationDataBase;
    /**
     * Fetched once in the constructor. textClip only holds the most recently copied clip.
     */
    private ClipboardManager textClipboard;
    private ClipData textClip;
    /**
     * Backing list kept by reference from the constructor. Every adapter position indexes into it,
     * and getItemCount returns its size.
     */
    private List<TranslateItem> translateHistoryList;
    /**
     * Cast to Activity for messages, ads, starting the share chooser and runOnUiThread, so the
     * adapter must be built with an Activity.
     */
    private Context TContext;
    private TranslateViewHolder translateItemViewHolder;
    /**
     * The favourite list is fetched when the adapter is created and again after each star click.
     */
    private List<TranslateItem> favList = TranslateItem.getVoiceTranslateFavItemList();
    private TranslateItem languageConstant;
    /**
     * Volatile because the background thread in speakMessage replaces it, while stop clicks and
     * player callbacks read it on the main thread.
     */
    private volatile MediaPlayer speakTextMediaPlayer;
    /**
     * Adapter-wide flags. isPlayingTextFrom/To mean a clip was requested for that side and is
     * checked again in onPrepared. isSpeakFrom/To mean a row shows its stop icon. OpenMenuFrom/To
     * are the locks that block opening any menu. isPlayingMedia means the player has actually
     * started.
     */
    private boolean
            isPlayingTextFrom,
            isSpeakFrom,
            isPlayingTextTo = false, isSpeakTo = false, OpenMenuFrom, OpenMenuTo = false, isPlayingMedia = false;
    private int clickCount = 0;


    /**
     * Fills the row's texts and flags, consumes a pending stop marker, may start speaking a newly
     * added row, then picks the star from favList. It shares state with speakMessage and onClick
     * through the fields above.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // languageConstant and translateItemViewHolder always hold the most recently bound row.
        // speakMessage acts on these fields, not on the row passed in.
        languageConstant = translateHistoryList.get(position);
        translateItemViewHolder = (TranslateViewHolder) viewHolder;
        // These texts are read back further down by the favourite match, and later by the star
        // click when it saves the row.
        translateItemViewHolder.SetTextFrom.setText(translateHistoryList.get(position).sefFromText);
        translateItemViewHolder.SetTextTo.setText(translateHistoryList.get(position).setToText);
        // The same setImagePosFrom index picks the speech language code from
        // SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES, so one position selects both a flag and a
        // language code.
        com.bumptech.glide.Glide.with(TContext).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(translateItemViewHolder.SetFlagImageFrom);
        com.bumptech.glide.Glide.with(TContext).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(translateItemViewHolder.SetFlagImageTo);
        // isStopSelected is set when Speak is chosen, and the next bind of that row consumes it.
        // The bind clears the marker and, if the side's speaking flag is still on, puts the menu
        // icon back in place of the stop icon.
        if (languageConstant.isStopSelected) {
            translateHistoryList.get(position).isStopSelected = false;
            // This is else-if, so when both speaking flags are on, only the From side is restored
            // on this bind.
            if (isSpeakFrom) {
                isSpeakFrom = false;
                translateItemViewHolder.OptionMenuFrom.setVisibility(View.VISIBLE);
                translateItemViewHolder.OptionMenuStop.setVisibility(View.GONE);
            } else if (isSpeakTo) {
                isSpeakTo = false;
                translateItemViewHolder.OptionMenuTo.setVisibility(View.VISIBLE);
                translateItemViewHolder.OptionMenuStop1.setVisibility(View.GONE);
            }
        } else {
            // A row whose type equals the static TranslateItem.itemAdd speaks its translated text
            // as soon as it is bound. itemAdd is then set to 3, so later binds match only rows
            // whose type is 3. For example, with itemAdd at 1, the first bound type-1 row is
            // spoken and other type-1 rows are not.
            if (translateHistoryList.get(position).TranslateType == TranslateItem.itemAdd) {
                TranslateItem.itemAdd = 3;
                // Only the To side's playing flag is set here. The stop icon is therefore restored
                // by the icon checks in speakMessage's completion handler, not by a rebind.
                isPlayingTextTo = true;
                translateItemViewHolder.OptionMenuTo.setVisibility(View.GONE);
                translateItemViewHolder.OptionMenuStop1.setVisibility(View.VISIBLE);
                speakMessage(translateHistoryList.get(position).setToText, TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[translateHistoryList.get(position).setImagePosTo], position);
            }
        }

        // A favourite matches only when both texts and both language positions are equal. The
        // texts are read back from the views just set from the same item, so this compares the
        // item's own fields. A match also gives the row the id it was saved under.
        translateItemViewHolder.StarGray.setVisibility(View.VISIBLE);
        // Both stars are reset before the search, because a recycled holder may still show the
        // blue star of the row it held before.
        translateItemViewHolder.StarBlue.setVisibility(View.GONE);
        // With no favourite list, every row stays grey.
        if (favList != null) {
            // The loop does not stop at the first match, so with duplicate favourites the last
            // matching entry's id is the one copied.
            for (int i = 0; i < favList.size(); i++) {
                if (favList.get(i).setToText.equals(translateItemViewHolder.SetTextTo.getText().toString())) {
                    if (favList.get(i).sefFromText.equals(translateItemViewHolder.SetTextFrom.getText().toString())) {
                        if (favList.get(i).setImagePosFrom == translateHistoryList.get(position).setImagePosFrom) {
                            if (favList.get(i).setImagePosTo == translateHistoryList.get(position).setImagePosTo) {
                                translateItemViewHolder.StarBlue.setVisibility(View.VISIBLE);
                                translateItemViewHolder.StarGray.setVisibility(View.GONE);
                                // The copied id is what a later unstar passes to deleteItemResult
                                // and to the favourite-list removal.
                                translateHistoryList.get(position).Item = favList.get(i).Item;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The list passed in becomes the backing list itself. Later changes to it need a notify call
     * before they appear.
     */
    public TranslateHistoryAdapter(Context context, List<TranslateItem> translateHistoryList) {
        this.TContext = context;
        this.translateHistoryList = translateHistoryList;
        this.textClipboard = (ClipboardManager) TContext.getSystemService(Context.CLIPBOARD_SERVICE);
        this.languageTextTranslationDataBase = new TranslateDatabase(context);
    }


    /**
     * Has three paths. An empty language code shows a message and unwinds the speaking state. With
     * a connection, the clip is streamed on a new thread. Without one, only a message is shown.
     * Callers set the flags and stop icon before calling, so each path starts from that state.
     */
    private void speakMessage(final String txt, final String lng, final int position) {
        try {
            // An empty string in the language array marks a language that has no speech.
            if (lng.equals("")) {
                TranslateItem.checkActivity((Activity) TContext, "This Language not support for speaking");

                // The locks are cleared here so menus can be opened again.
                isPlayingTextFrom = false;
                isPlayingTextTo = false;
                OpenMenuTo = false;
                OpenMenuFrom = false;


                if (speakTextMediaPlayer != null) {
                    speakTextMediaPlayer.reset();
                }

                // The rebind lets onBindViewHolder consume isStopSelected and restore the row's
                // icons.
                if (isSpeakFrom || isSpeakTo) {
                    notifyItemChanged(position);
                    notifyDataSetChanged();
                }

                if (translateItemViewHolder.OptionMenuStop.getVisibility() == View.VISIBLE) {
                    translateItemViewHolder.OptionMenuStop.setVisibility(View.GONE);
                    translateItemViewHolder.OptionMenuFrom.setVisibility(View.VISIBLE);
                    isSpeakFrom = false;
                }
                if (translateItemViewHolder.OptionMenuStop1.getVisibility() == View.VISIBLE) {
                    translateItemViewHolder.OptionMenuStop1.setVisibility(View.GONE);
                    translateItemViewHolder.OptionMenuTo.setVisibility(View.VISIBLE);
                    isSpeakTo = false;
                }
            } else if (TranslateItem.isConnectToInternet(TContext)) {
                // Streams the spoken text from the Google Translate TTS endpoint
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Uri.encode percent-encodes the text, so spaces or '&' in it cannot split
                        // the query. For example, "a&b" becomes "a%26b".
                        String textGoogleQuery = "&q=" + Uri.encode(txt);
                        // A new player is created for every request and replaces the field, so
                        // stop and reset act on the latest request only. The previous one is
                        // released first.
                        if (speakTextMediaPlayer != null) {
                            speakTextMediaPlayer.release();
                        }
                        // This thread has no Looper, so MediaPlayer delivers its prepared,
                        // completion and error callbacks on the main looper. That is why those
                        // callbacks can touch views.
                        final MediaPlayer player = new MediaPlayer();
                        speakTextMediaPlayer = player;
                        try {
                            // The language code from the array goes into tl, and the encoded text
                            // goes into q.
                            Uri uri = Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8" + textGoogleQuery + "&tl=" + lng + "&client=tw-ob");
                            speakTextMediaPlayer.setDataSource(String.valueOf(uri));
                            speakTextMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // A clip stopped while it was being prepared is not played.
                                    if (!isPlayingTextFrom && !isPlayingTextTo) {
                                        mp.reset();
                                        return;
                                    }
                                    // isPlayingMedia turns on only once playback starts. A stop
                                    // click during preparation therefore skips stop() and relies
                                    // on the check above.
                                    mp.start();
                                    isPlayingMedia = true;
                                }
                            });
                            speakTextMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Ends a clip the same way as the unsupported-language branch:
                                    // locks cleared, player reset, and icons restored through a
                                    // rebind and the direct checks below.
                                    isPlayingTextFrom = false;
                                    isPlayingTextTo = false;
                                    OpenMenuTo = false;
                                    OpenMenuFrom = false;
                                    isPlayingMedia = false;
                                    speakTextMediaPlayer.reset();
                                    if (isSpeakFrom || isSpeakTo) {
                                        notifyItemChanged(position);
                                        notifyDataSetChanged();
                                    }

                                    if (translateItemViewHolder.OptionMenuStop.getVisibility() == View.VISIBLE) {
                                        translateItemViewHolder.OptionMenuStop.setVisibility(View.GONE);
                                        translateItemViewHolder.OptionMenuFrom.setVisibility(View.VISIBLE);
                                        isSpeakFrom = false;
                                    }
                                    if (translateItemViewHolder.OptionMenuStop1.getVisibility() == View.VISIBLE) {
                                        translateItemViewHolder.OptionMenuStop1.setVisibility(View.GONE);
                                        translateItemViewHolder.OptionMenuTo.setVisibility(View.VISIBLE);
                                        isSpeakTo = false;
                                    }
                                }
                            });
                            // Returning false tells MediaPlayer the error was not handled, so it
                            // also calls the completion listener, and that listener's cleanup runs
                            // too.
                            speakTextMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    TranslateItem.checkActivity((Activity) TContext, "Not responding restart app");
                                    speakTextMediaPlayer.reset();
                                    return false;
                                }
                            });
                            // Synchronous prepare blocks this background thread while the audio is
                            // fetched. onPrepared then decides whether to start.
                            speakTextMediaPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A stream that cannot be prepared ends like a clip: the locks are
                            // cleared and the rebind puts the menu icon back.
                            ((Activity) TContext).runOnUiThread(() -> {
                                // A newer request may already have replaced the field. A failure
                                // of an older player is then ignored, so it cannot reset the
                                // current clip's state.
                                if (player == speakTextMediaPlayer) {
                                    TranslateItem.checkActivity((Activity) TContext, "Not responding restart app");
                                    isPlayingTextFrom = false;
                                    isPlayingTextTo = false;
                                    OpenMenuTo = false;
                                    OpenMenuFrom = false;
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }).start();
            } else {
                // The flags and stop icon set by the caller are left as they are on this path.
                TranslateItem.checkActivity((Activity) TContext, "Please Check your Internet Connection");
            }
        } catch (Exception e) {

        }
    }

    /**
     * viewType comes from getItemViewType: 0 inflates the first history layout, and any other
     * value inflates the second.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View viewDefaultConversation = LayoutInflater.from(TContext).inflate(R.layout.translate_conv_item_history_layout, viewGroup, false);
            return new TranslateViewHolder(viewDefaultConversation);
        }
        View viewDefaultConversation = LayoutInflater.from(TContext).inflate(R.layout.translate_conv_item_history_layout1, viewGroup, false);
        return new TranslateViewHolder(viewDefaultConversation);
    }

    @Override
    public int getItemCount() {
        return translateHistoryList.size();
    }

    /**
     * Collapses TranslateType to two view types. For example, type 0 gives 0, and types 1 or 2
     * both give 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (translateHistoryList.get(position).TranslateType == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Looks up the row's views once and sends all five clickable views to one onClick, which picks
     * its action by view id.
     */
    public final class TranslateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView SetFlagImageFrom, SetFlagImageTo, StarGray, StarBlue, OptionMenuFrom, OptionMenuTo, OptionMenuStop, OptionMenuStop1;
        private TextView SetTextFrom, SetTextTo;
        private RelativeLayout ChangingStar;


        public TranslateViewHolder(View viewInflate) {
            super(viewInflate);
            SetFlagImageFrom =viewInflate.findViewById(R.id.set_flag_from);
            SetFlagImageTo = viewInflate.findViewById(R.id.set_flag_to);
            SetTextFrom = viewInflate.findViewById(R.id.set_text_from);
            SetTextTo = viewInflate.findViewById(R.id.set_text_to);
            OptionMenuFrom = viewInflate.findViewById(R.id.option_menu_from);
            OptionMenuTo = viewInflate.findViewById(R.id.option_menu_to);
            ChangingStar = viewInflate.findViewById(R.id.star_changing);
            StarGray = viewInflate.findViewById(R.id.star_gray);
            StarBlue = viewInflate.findViewById(R.id.star_blue);
            OptionMenuStop = viewInflate.findViewById(R.id.option_menu_stop);
            OptionMenuStop1 = viewInflate.findViewById(R.id.option_menu_stop1);
            // The click target is the container around both star images. Which star is visible
            // decides whether the click saves or removes.
            ChangingStar.setOnClickListener(this);
            OptionMenuFrom.setOnClickListener(this);
            OptionMenuTo.setOnClickListener(this);
            OptionMenuStop.setOnClickListener(this);
            OptionMenuStop1.setOnClickListener(this);

        }


        /**
         * Every branch works on the item at getAdapterPosition(), the row as it stands in the list
         * at click time.
         */
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.star_changing:
                    // A visible grey star means the row is not a favourite yet, so this branch
                    // saves it. The else branch removes it.
                    if (StarGray.getVisibility() == View.VISIBLE) {
                        StarBlue.setVisibility(View.VISIBLE);
                        StarGray.setVisibility(View.GONE);

                        // An interstitial is shown on every fifth star toggle
                        com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd = AdManager.mInterstitialAd;
                        // The ad shows when the counter is a multiple of five. For example, counts
                        // 0, 5 and 10 show it, and 1 to 4 do not. When it shows, the confirmation
                        // message waits until the ad is dismissed.
                        if (mInterstitialAd != null && (AdManager.AdCounter % 5) == 0) {
                            mInterstitialAd.show((Activity) TContext);
                            // On dismissal the used ad is dropped and a new one is loaded, so the
                            // next fifth toggle has one ready.
                            AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdManager.mInterstitialAd = null;
                                    AdManager.LoadInterstitial((Activity) TContext);
                                    TranslateItem.checkActivity((Activity) TContext, "Saved to history");

                                }
                            });
                        } else {
                            TranslateItem.checkActivity((Activity) TContext, "Saved to history");
                            // When no ad is loaded, a load starts here, so one may be ready by the
                            // next multiple of five.
                            if (AdManager.mInterstitialAd == null) {
                                AdManager.LoadInterstitial((Activity) TContext);
                            }
                        }
                        // The counter moves on every toggle, whether or not an ad was shown.
                        AdManager.AdCounter++;
                        if (languageTextTranslationDataBase != null) {
                            // AddItem is a running id. The record is stored under the current
                            // value, then the counter moves on. For example, with AddItem at 7 the
                            // clicked row is saved as 7 and the counter becomes 8.
                            translateHistoryList.get(getAdapterPosition()).Item = TranslateItem.AddItem;
                            languageTextTranslationDataBase.insertTextTranslationResult(SetTextFrom.getText().toString().trim(), SetTextTo.getText().toString().trim(), translateHistoryList.get(getAdapterPosition()).setImagePosFrom, translateHistoryList.get(getAdapterPosition()).setImagePosTo, translateHistoryList.get(getAdapterPosition()).TranslateType, TranslateItem.AddItem);
                            // The same record, with the same id, goes into the shared favourite
                            // list, so a later bind can match it and copy that id back.
                            TranslateItem.saveVoiceTranslateFavItemList(new TranslateItem(SetTextFrom.getText().toString().trim(), SetTextTo.getText().toString().trim(), translateHistoryList.get(getAdapterPosition()).setImagePosFrom, translateHistoryList.get(getAdapterPosition()).setImagePosTo, translateHistoryList.get(getAdapterPosition()).TranslateType, TranslateItem.AddItem, false));
                            TranslateItem.AddItem++;
                        }
                    } else {
                        StarGray.setVisibility(View.VISIBLE);
                        StarBlue.setVisibility(View.GONE);

                        com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd = AdManager.mInterstitialAd;
                        if (mInterstitialAd != null && (AdManager.AdCounter % 5) == 0) {
                            mInterstitialAd.show((Activity) TContext);
                            AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdManager.mInterstitialAd = null;
                                    AdManager.LoadInterstitial((Activity) TContext);
                                    TranslateItem.checkActivity((Activity) TContext, "Unsaved");

                                }
                            });
                        } else {
                            TranslateItem.checkActivity((Activity) TContext, "Unsaved");
                            if (AdManager.mInterstitialAd == null) {
                                AdManager.LoadInterstitial((Activity) TContext);
                            }
                        }
                        AdManager.AdCounter++;
                        // The database row and the favourite-list entry are both removed by the
                        // clicked row's own id; the counter keeps counting, so no id is handed
                        // out twice.
                        languageTextTranslationDataBase.deleteItemResult(translateHistoryList.get(getAdapterPosition()).Item);
                        TranslateItem.delVoiceTranslateFavItemList(new TranslateItem(SetTextFrom.getText().toString().trim(), SetTextTo.getText().toString().trim(), translateHistoryList.get(getAdapterPosition()).setImagePosFrom, translateHistoryList.get(getAdapterPosition()).setImagePosTo, translateHistoryList.get(getAdapterPosition()).TranslateType, translateHistoryList.get(getAdapterPosition()).Item, false));


                    }
                    // The list is re-read so later binds see this change. The clicked row already
                    // flipped its own stars above, so no notify is needed.
                    favList = TranslateItem.getVoiceTranslateFavItemList();

                    break;

                case R.id.option_menu_from:
                    // Both locks are set, so no From or To menu in any row can open until they are
                    // released.
                    if (!OpenMenuFrom) {
                        OpenMenuFrom = true;
                        OpenMenuTo = true;
                        PopupMenu popupMenu = new PopupMenu(TContext, view);
                        popupMenu.inflate(R.menu.popup_menu);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                switch (menuItem.getItemId()) {
                                    case R.id.copy:
                                        if (!SetTextFrom.getText().toString().trim().equals("")) {
                                            // Emptiness is tested on the trimmed view text, but
                                            // the item's untrimmed field is what gets copied.
                                            // Whitespace-only text gives "Text Empty".
                                            textClip = ClipData.newPlainText("AllCopyTextLabel", translateHistoryList.get(getAdapterPosition()).sefFromText);
                                            textClipboard.setPrimaryClip(textClip);
                                            TranslateItem.checkActivity((Activity) TContext, "Text Copied");
                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        return false;
                                    case R.id.share:
                                        // This check uses the untrimmed field, so text made only
                                        // of spaces is still shared.
                                        if (!translateHistoryList.get(getAdapterPosition()).sefFromText.equals("")) {
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.setType("text/plain");
                                            intent.putExtra(Intent.EXTRA_SUBJECT, "Copy Text");
                                            intent.putExtra(Intent.EXTRA_TEXT, translateHistoryList.get(getAdapterPosition()).sefFromText);
                                            TContext.startActivity(Intent.createChooser(intent, "Share Via"));
                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        return false;
                                    case R.id.speak:

                                        if (!translateHistoryList.get(getAdapterPosition()).sefFromText.equals("")) {
                                            // Speech starts only when neither side is playing
                                            // anywhere in the list, so only one clip is requested
                                            // at a time.
                                            if (isPlayingTextFrom == false && isPlayingTextTo == false) {
                                                isPlayingTextFrom = true;
                                                OptionMenuFrom.setVisibility(View.GONE);
                                                OptionMenuStop.setVisibility(View.VISIBLE);
                                                // Marks the row so a later rebind puts its menu icon
                                                // back.
                                                translateHistoryList.get(getAdapterPosition()).isStopSelected = true;
                                                isSpeakFrom = true;
                                                speakMessage(translateHistoryList.get(getAdapterPosition()).sefFromText, TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[translateHistoryList.get(getAdapterPosition()).setImagePosFrom], getAdapterPosition());
                                            }
                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        return false;
                                    default:
                                        return false;
                                }

                            }
                        });
                        popupMenu.show();
                        // This also runs when an item is chosen, since the popup closes. After
                        // Speak, isSpeakFrom is on, so the locks stay in place until stop or
                        // completion.
                        popupMenu.setOnDismissListener(this::resetMenuFromState);
                    } else {
                        // Reached while a menu is open or a clip is speaking, because only those
                        // paths leave the locks set.
                        TranslateItem.checkActivity((Activity) TContext, "Wait while speaking");
                    }
                    break;

                case R.id.option_menu_to:
                    // Mirrors the From menu, but works on the translated text and the To side's
                    // flags and icons.
                    if (!OpenMenuTo) {
                        OpenMenuTo = true;
                        OpenMenuFrom = true;
                        PopupMenu popupMenu = new PopupMenu(TContext, view);
                        popupMenu.inflate(R.menu.popup_menu);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                switch (menuItem.getItemId()) {
                                    case R.id.copy:
                                        if (!SetTextTo.getText().toString().trim().equals("")) {
                                            textClip = ClipData.newPlainText("AllCopyTextLabel", translateHistoryList.get(getAdapterPosition()).setToText);
                                            textClipboard.setPrimaryClip(textClip);
                                            TranslateItem.checkActivity((Activity) TContext, "Text Copied");
                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        return false;
                                    case R.id.share:
                                        if (!translateHistoryList.get(getAdapterPosition()).setToText.equals("")) {
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.setType("text/plain");
                                            intent.putExtra(Intent.EXTRA_SUBJECT, "Copy Text");
                                            intent.putExtra(Intent.EXTRA_TEXT, translateHistoryList.get(getAdapterPosition()).setToText);
                                            TContext.startActivity(Intent.createChooser(intent, "Share Via"));
                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        return false;
                                    case R.id.speak:
                                        if (!translateHistoryList.get(getAdapterPosition()).setToText.equals("")) {
                                            if (!isPlayingTextFrom && !isPlayingTextTo) {
                                                // Flags and icons are set before the call so the
                                                // unsupported-language branch in speakMessage
                                                // can put them back.
                                                isPlayingTextTo = true;
                                                OptionMenuTo.setVisibility(View.GONE);
                                                OptionMenuStop1.setVisibility(View.VISIBLE);
                                                translateHistoryList.get(getAdapterPosition()).isStopSelected = true;
                                                isSpeakTo = true;
                                                speakMessage(translateHistoryList.get(getAdapterPosition()).setToText, TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[translateHistoryList.get(getAdapterPosition()).setImagePosTo], getAdapterPosition());
                                            }
                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        return false;
                                    default:
                                        return false;
                                }

                            }
                        });
                        popupMenu.show();
                        popupMenu.setOnDismissListener(this::resetMenuToState);
                    } else {
                        TranslateItem.checkActivity((Activity) TContext, "Wait while speaking");
                    }
                    break;
                case R.id.option_menu_stop:
                    // Acts only if this row shows the From stop icon and a From clip is requested,
                    // so a stop icon left showing after playback does nothing.
                    if (OptionMenuStop.getVisibility() == View.VISIBLE && isPlayingTextFrom) {
                        // If the player has not started yet, clearing isPlayingTextFrom below
                        // makes onPrepared reset the clip instead of playing it.
                        if (isPlayingMedia) {
                            speakTextMediaPlayer.stop();
                            speakTextMediaPlayer.reset();
                            isPlayingMedia = false;
                        }
                        OptionMenuStop.setVisibility(View.GONE);
                        OptionMenuFrom.setVisibility(View.VISIBLE);
                        isPlayingTextFrom = false;
                        isSpeakFrom = false;
                        // Clearing the marker stops a later rebind from touching this row's icons.
                        translateHistoryList.get(getAdapterPosition()).isStopSelected = false;
                        OpenMenuTo = false;
                        OpenMenuFrom = false;
                    }
                    break;
                case R.id.option_menu_stop1:
                    // Same as the From stop, for the translated-text side and its stop icon.
                    if (OptionMenuStop1.getVisibility() == View.VISIBLE && isPlayingTextTo) {
                        if (isPlayingMedia) {
                            speakTextMediaPlayer.stop();
                            speakTextMediaPlayer.reset();
                            isPlayingMedia = false;
                        }
                        OptionMenuStop1.setVisibility(View.GONE);
                        OptionMenuTo.setVisibility(View.VISIBLE);
                        isPlayingTextTo = false;
                        isSpeakTo = false;
                        translateHistoryList.get(getAdapterPosition()).isStopSelected = false;
                        OpenMenuTo = false;
                        OpenMenuFrom = false;
                    }
                    break;

            }
        }

        // Called when the "from" popup menu is dismissed
        private void resetMenuFromState(PopupMenu popupMenu) {
            // If Speak was chosen, the locks stay in place. Otherwise they are released and the
            // list is rebound.
            if (!isSpeakFrom) {
                OpenMenuTo = false;
                OpenMenuFrom = false;
                // notifyDataSetChanged rebinds every row, which also covers the single-row change.
                notifyItemChanged(getAdapterPosition());
                notifyDataSetChanged();

            }
        }

        // Called when the "to" popup menu is dismissed
        private void resetMenuToState(PopupMenu popupMenu) {
            // Same as the From dismissal, keyed on the To side's speaking flag.
            if (!isSpeakTo) {
                OpenMenuTo = false;
                OpenMenuFrom = false;
                notifyItemChanged(getAdapterPosition());
                notifyDataSetChanged();

            }
        }


    }
}
