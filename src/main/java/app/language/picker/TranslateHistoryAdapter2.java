/*
 * Adapter that shows saved translations as rows with source and target text, two flag images, a
 * favourite star, two menu buttons and two stop buttons. onBindViewHolder fills a row from the
 * list and marks the star blue when favList holds a matching entry. The inner holder's onClick
 * saves or unsaves favourites in the database and the favourite list, shows an interstitial on
 * some star toggles, and opens copy/share/speak popup menus. Speaking goes through speakMessage,
 * which streams audio on a worker thread into one shared MediaPlayer. The playing and menu flags
 * are adapter-wide, so at most one clip plays and one menu works at a time across all rows.
 */
package app.language.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.free.voice.translator.speak.all.languages.translator.R;

import java.util.List;

import app.translate.AppConfig;
import app.translate.TranslateDatabase;
import app.translate.TranslateItem;


import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class TranslateHistoryAdapter2
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Adapter-wide flags, not per row. OpenMenuTo and OpenMenuFrom are always set together, so
     * while either popup is open or a clip is pending, both menu buttons on every row answer "Wait
     * while speaking". isPlayingMedia is true only from the prepared callback until stop or
     * completion.
     */
    private boolean isSpeakTo, isPlayingTextTo, OpenMenuTo, isPlayingMedia;
    /**
     * isPlayingTextFrom/To mark a clip that was asked for and not yet finished or stopped.
     * isSpeakFrom/To tell the dismiss listeners and rebinding which side owns the stop icon.
     */
    private boolean isSpeakFrom, isPlayingTextFrom, OpenMenuFrom;
    /**
     * The caller's list reference is kept. Binding and clicks write isStopSelected and Item back
     * into its elements.
     */
    private List<TranslateItem> translateHistoryList;
    /**
     * Overwritten on every bind, so it is the holder bound most recently. The completion listener
     * and the unsupported-language branch switch stop and menu icons on this holder.
     */
    private TranslateItemViewHolder translateItemViewHolder;
    private ClipboardManager textClipboard;
    /**
     * Holds the last clip put on the clipboard by a copy action.
     */
    private ClipData textClip;
    private int clickCount = 0;
    /**
     * Written on the worker thread in speakMessage and read by stop clicks on the main thread,
     * hence volatile.
     */
    private volatile MediaPlayer speakTextMediaPlayer;
    private TranslateDatabase languageTextTranslationDataBase;
    /**
     * Item of the last bound row. Only its isStopSelected is read, during that same bind.
     */
    private TranslateItem languageConstant;
    /**
     * Cast to Activity for messages, ads and runOnUiThread, so the adapter must be given an
     * Activity.
     */
    private Context TContext;
    /**
     * Chosen once at construction and applied to every row's flag lookup.
     */
    private boolean isVoiceList;
    /**
     * Read when the adapter is built and again after each star click. If it is null, the
     * favourite check is skipped on every bind.
     */
    private List<TranslateItem> favList = TranslateItem.getTranslateFavItemList();



    /**
     * Speaking and menu flags start cleared, and the clipboard service and database are obtained
     * once for the adapter's lifetime. The list is used as passed: binding reads positions from it
     * and clicks index it with the holder position, so it must stay in step with notify calls.
     */
    public TranslateHistoryAdapter2(Context context, List<TranslateItem> translateList, boolean isVoiceList){

        isSpeakTo = false;
        isPlayingTextTo = false;
        OpenMenuTo = false;
        isPlayingMedia = false;
        this.isVoiceList = isVoiceList;
        TContext = context;
        translateHistoryList = translateList;
        textClipboard = (ClipboardManager) TContext.getSystemService(Context.CLIPBOARD_SERVICE);
        languageTextTranslationDataBase = new TranslateDatabase(TContext);
    }
    /**
     * The whole bind runs inside a try that discards exceptions. An out-of-range image position
     * therefore leaves the row partly filled and gives no error.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {try {

            // Kept in a field so the isStopSelected check below can read it.
            languageConstant = translateHistoryList.get(position);
            // Every holder comes from onCreateViewHolder, so the cast always holds.
            translateItemViewHolder = (TranslateItemViewHolder) viewHolder;

            // isVoiceList chooses the flag table: true indexes VOICE_LANGUAGE_PATH_IMAGES, false
            // indexes ALL_LANGUAGE_PATH_IMAGES. The row's two image positions are the indices.
            if (isVoiceList)
            {
                translateItemViewHolder.SetTextFrom.setText(translateHistoryList.get(position).sefFromText);
                translateItemViewHolder.SetTextTo.setText(translateHistoryList.get(position).setToText);

                // DiskCacheStrategy.DATA keeps the fetched source data on disk, so recycled rows
                // reload flags without fetching them again.
                Glide.with(TContext)
                        .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosFrom])
                        .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(translateItemViewHolder.SetFlagImageFrom);

                Glide.with(TContext)
                        .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosTo])
                        .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(translateItemViewHolder.SetFlagImageTo);
            }
            else
            {
                translateItemViewHolder.SetTextFrom.setText(translateHistoryList.get(position).sefFromText);
                translateItemViewHolder.SetTextTo.setText(translateHistoryList.get(position).setToText);

                Glide.with(TContext)
                        .load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosFrom])
                        .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(translateItemViewHolder.SetFlagImageFrom);

                Glide.with(TContext)
                        .load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosTo])
                        .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(translateItemViewHolder.SetFlagImageTo);
            }

            // Set when speak was chosen for this row. A rebind, such as the one triggered when a
            // clip completes, clears it and puts the menu icon back for whichever side was
            // speaking. The from side is checked first.
            if (languageConstant.isStopSelected)
            {
                translateHistoryList.get(position).isStopSelected = false;

                if (isSpeakFrom)
                {
                    isSpeakFrom = false;
                    translateItemViewHolder.OptionMenuFrom.setVisibility(View.VISIBLE);
                    translateItemViewHolder.OptionMenuStop.setVisibility(View.GONE);
                }
                else if (isSpeakTo)
                {
                    isSpeakTo = false;
                    translateItemViewHolder.OptionMenuTo.setVisibility(View.VISIBLE);
                    translateItemViewHolder.OptionMenuStop1.setVisibility(View.GONE);
                }
            }

            /*Fav Checker */
            translateItemViewHolder.StarGray.setVisibility(View.VISIBLE);
            // The star is reset to gray before the search because a recycled holder may still show
            // the blue star of another row.
            translateItemViewHolder.StarBlue.setVisibility(View.GONE);
            if (favList!=null)
            {
                // The loop does not break, so when several favourites match, the last match's Item
                // is the one kept.
                for (int i=0;i<favList.size();i++)
                {
                    // A row counts as a favourite only when both displayed texts and both image
                    // positions match a single entry. The texts are read back from the views set
                    // above, so they equal the list values. A match also gives the row the id it
                    // was saved under.
                    if (favList.get(i).setToText.equals(translateItemViewHolder.SetTextTo.getText().toString()) && favList.get(i).sefFromText.equals(translateItemViewHolder.SetTextFrom.getText().toString()) && favList.get(i).setImagePosFrom==translateHistoryList.get(position).setImagePosFrom && favList.get(i).setImagePosTo==translateHistoryList.get(position).setImagePosTo)
                    {
                        translateItemViewHolder.StarBlue.setVisibility(View.VISIBLE);
                        translateItemViewHolder.StarGray.setVisibility(View.GONE);
                        // Copying the stored id lets a later unsave click delete the same database
                        // row and favourite entry.
                        translateHistoryList.get(position).Item = favList.get(i).Item;
                    }
                }
            }
    }catch (Exception ignored){}
    }

    /**
     * viewType is ignored, so every row uses one layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the inflated view itself.
        return new TranslateItemViewHolder(LayoutInflater.from(TContext).inflate(R.layout.translate_item_history_layout, parent, false));
    }

    /**
     * The caller sets the playing flags and isStopSelected first, because the prepared callback
     * checks those flags. An empty lng marks a language with no speech support and takes the
     * cleanup branch. position is only passed to notifyItemChanged.
     */
    private void speakMessage(final String txt, final String lng, final int position)
    {
        try
        {if (!lng.equals(""))
        {
            // With no connection, only a message is given. The caller's flags stay set, so the
            // next rebind or stop click has to clear them.
            if (TranslateItem.isConnectToInternet(TContext))
            {
                // prepare() blocks on the network, so the whole player setup runs off the main
                // thread.
                Thread thread = new Thread(() ->
                {
                    // Uri.encode percent-encodes the text, so "good morning&x" becomes
                    // "&q=good%20morning%26x" and cannot split the query.
                    String code = "&q=" + Uri.encode(txt);
                    // With txt "hi" and lng "fr", the URL ends in "&q=hi&tl=fr&client=tw-ob".
                    String url = "https://translate.google.com/translate_tts?ie=UTF-8" + code + "&tl=" + lng + "&client=tw-ob";

                    // This player is created on a thread with no looper, so its listeners run on
                    // the main looper and may touch views. The field is replaced on every call, so
                    // the stop buttons only ever act on the newest player. The previous one is
                    // released first.
                    if (speakTextMediaPlayer != null)
                    {
                        speakTextMediaPlayer.release();
                    }
                    // The local copy lets the catch block check whether a newer call has since
                    // replaced the field.
                    final MediaPlayer player = new MediaPlayer();
                    speakTextMediaPlayer = player;


                    try
                    {
                        // Parsing and converting back gives the same URL string.
                        speakTextMediaPlayer.setDataSource(String.valueOf(Uri.parse(url)));
                        speakTextMediaPlayer.setOnPreparedListener(mp ->
                        {
                            // The stop buttons stop and reset the player only once isPlayingMedia
                            // is true. A clip stopped before preparation finished is reset here
                            // instead of played.
                            if (!isPlayingTextFrom && !isPlayingTextTo)
                            {
                                mp.reset();
                                return;
                            }
                            mp.start();
                            isPlayingMedia = true;
                        });

                        // Clears every speaking and menu lock, so all rows' menus work again.
                        speakTextMediaPlayer.setOnCompletionListener(mp ->
                        {
                            isPlayingTextFrom = false;
                            isPlayingTextTo = false;
                            OpenMenuTo = false;
                            OpenMenuFrom = false;
                            isPlayingMedia = false;

                            // The player goes back to idle. The next speakMessage call releases it
                            // before creating a new one.
                            speakTextMediaPlayer.reset();
                            // The rebind runs only while a side is still flagged. The bind step
                            // then clears isStopSelected and restores the icon on the row that
                            // spoke.
                            if (isSpeakFrom || isSpeakTo)
                            {
                                notifyItemChanged(position);
                                notifyDataSetChanged();
                            }

                            /*Graphic Control*/
                            if (translateItemViewHolder.OptionMenuStop.getVisibility() == View.VISIBLE)
                            {
                                translateItemViewHolder.OptionMenuStop.setVisibility(View.GONE);
                                translateItemViewHolder.OptionMenuFrom.setVisibility(View.VISIBLE);
                                isSpeakFrom = false;
                            }
                            if (translateItemViewHolder.OptionMenuStop1.getVisibility() == View.VISIBLE)
                            {
                                translateItemViewHolder.OptionMenuStop1.setVisibility(View.GONE);
                                translateItemViewHolder.OptionMenuTo.setVisibility(View.VISIBLE);
                                isSpeakTo = false;
                            }
                        });

                        // Reports the failure and resets the player to idle. No lock flags are
                        // cleared here.
                        speakTextMediaPlayer.setOnErrorListener((mp, what, extra) ->
                        {
                            TranslateItem.checkActivity((Activity) TContext, "Not responding restart app");
                            speakTextMediaPlayer.reset();
                            return false;
                        });
                        // Synchronous prepare on the worker thread. The prepared callback then
                        // starts playback only if the clip was not stopped meanwhile.
                        speakTextMediaPlayer.prepare();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        // A stream that cannot be prepared ends like a clip: the locks are cleared
                        // and the rebind puts the menu icon back.
                        ((Activity) TContext).runOnUiThread(() ->
                        {
                            // A failure from an older request that a newer call has replaced
                            // leaves the newer request's flags alone.
                            if (player == speakTextMediaPlayer)
                            {
                                TranslateItem.checkActivity((Activity) TContext, "Not responding restart app");
                                isPlayingTextFrom = false;
                                isPlayingTextTo = false;
                                OpenMenuTo = false;
                                OpenMenuFrom = false;
                                notifyDataSetChanged();
                            }
                        });
                    }

                });
                // Each call starts its own thread. The playing guard in the click handlers keeps a
                // second call from being made while one is pending.
                thread.start();
            }
            else TranslateItem.checkActivity((Activity) TContext, "Please Check your Internet Connection");
        }
        else
        {
            // Undoes the caller's setup at once on the calling thread. isPlayingMedia is untouched
            // because nothing was started.
            TranslateItem.checkActivity((Activity) TContext, "This Language not support for speaking");

            isPlayingTextFrom = false;
            isPlayingTextTo = false;
            OpenMenuTo = false;
            OpenMenuFrom = false;

            // Same rebind-and-icon cleanup as the completion listener. The rebind clears
            // isStopSelected for the row.
            if (isSpeakFrom || isSpeakTo)
            {
                notifyItemChanged(position);
                notifyDataSetChanged();
            }

            /*Graphic Control*/
            if (translateItemViewHolder.OptionMenuStop.getVisibility() == View.VISIBLE)
            {
                translateItemViewHolder.OptionMenuStop.setVisibility(View.GONE);
                translateItemViewHolder.OptionMenuFrom.setVisibility(View.VISIBLE);
                isSpeakFrom = false;
            }
            if (translateItemViewHolder.OptionMenuStop1.getVisibility() == View.VISIBLE)
            {
                translateItemViewHolder.OptionMenuStop1.setVisibility(View.GONE);
                translateItemViewHolder.OptionMenuTo.setVisibility(View.VISIBLE);
                isSpeakTo = false;
            }
        }
        }catch (Exception ignored){}
    }



    /**
     * Row count follows the held list, which must not be null.
     */
    @Override
    public int getItemCount(){return translateHistoryList.size();}



    /**
     * An inner, non-static class, so it reads and writes the adapter's shared flags, player and
     * list and can call the adapter's notify methods.
     */
    public final class TranslateItemViewHolder
            extends RecyclerView.ViewHolder
            implements
            View.OnClickListener
    {
        private ImageView SetFlagImageFrom, StarGray, StarBlue;
        private ImageView SetFlagImageTo;
        private TextView SetTextFrom;
        private TextView SetTextTo;
        private ImageView OptionMenuFrom, OptionMenuTo;
        private RelativeLayout ChangingStar;
        private ImageView OptionMenuStop, OptionMenuStop1;



        /**
         * Looks up every row view once. The star container, both menu buttons and both stop
         * buttons send clicks to onClick; the flags, texts and star images are not registered.
         */
        public TranslateItemViewHolder (@NonNull View itemView)
        {
            super(itemView);
            SetFlagImageFrom = itemView.findViewById(R.id.set_flag_from);
            StarGray = itemView.findViewById(R.id.star_gray);
            StarBlue = itemView.findViewById(R.id.star_blue);
            SetFlagImageTo = itemView.findViewById(R.id.set_flag_to);
            SetTextFrom = itemView.findViewById(R.id.set_text_from);
            SetTextTo = itemView.findViewById(R.id.set_text_to);
            OptionMenuFrom = itemView.findViewById(R.id.option_menu_from);
            OptionMenuTo = itemView.findViewById(R.id.option_menu_to);
            ChangingStar = itemView.findViewById(R.id.star_changing);
            OptionMenuStop = itemView.findViewById(R.id.option_menu_stop);
            OptionMenuStop1 = itemView.findViewById(R.id.option_menu_stop1);

            ChangingStar.setOnClickListener(this);
            OptionMenuFrom.setOnClickListener(this);
            OptionMenuTo.setOnClickListener(this);

            OptionMenuStop.setOnClickListener(this);
            OptionMenuStop1.setOnClickListener(this);
        }

        /**
         * Dispatches by clicked view id. Row data is looked up by the holder's current adapter
         * position at click time.
         */
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v)
        {
            PopupMenu.OnDismissListener dismissListener;
            PopupMenu popupMenu;

            switch (v.getId())
            {
                case R.id.star_changing:
                    // The gray star decides the action: visible means the row is not yet a
                    // favourite, so the click saves it. Otherwise it unsaves.
                    if (StarGray.getVisibility() == View.VISIBLE)
                    {
                        // an interstitial is shown on every fifth star toggle
                        if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0)
                        {
                            AdManager.mInterstitialAd.show((Activity) TContext);
                            // The callback is attached after show. On dismissal the used ad is
                            // dropped, a new one is requested, and only then is "Saved to history"
                            // reported.
                            AdManager.mInterstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback()
                                    {
                                        @Override
                                        public void onAdDismissedFullScreenContent()
                                        {
                                            super.onAdDismissedFullScreenContent();
                                            AdManager.mInterstitialAd = null;

                                            AdManager.LoadInterstitial((Activity) TContext);
                                            TranslateItem.checkActivity((Activity) TContext, "Saved to history");
                                        }
                                    });
                        }
                        else
                        {
                            TranslateItem.checkActivity((Activity) TContext, "Saved to history");

                            // Also reached when an ad is loaded but the counter is not a multiple
                            // of 5. A new ad is requested only if none is loaded.
                            if (AdManager.mInterstitialAd == null)
                            {
                                AdManager.LoadInterstitial((Activity) TContext);
                            }
                        }
                        // Counts every toggle, whether or not an ad showed. With AdCounter at 10
                        // an ad shows and the counter moves to 11, so the next ad waits for 15.
                        AdManager.AdCounter++;

                        // The star changes at once, before the database write.
                        StarBlue.setVisibility(View.VISIBLE);
                        StarGray.setVisibility(View.GONE);

                        if (languageTextTranslationDataBase !=null)
                        {
                            // The row, the database record and the favourite entry all get the
                            // same id, which the unsave branch later deletes by.
                            translateHistoryList.get(getAdapterPosition()).Item = TranslateItem.AddItem;

                            // Texts come from the row's views, trimmed. Positions and type come
                            // from the list item.
                            languageTextTranslationDataBase.insertTextTranslationResult(SetTextFrom.getText().toString().trim(),
                                    SetTextTo.getText().toString().trim(),
                                    translateHistoryList.get(getAdapterPosition()).setImagePosFrom,
                                    translateHistoryList.get(getAdapterPosition()).setImagePosTo,
                                    translateHistoryList.get(getAdapterPosition()).TranslateType,
                                    TranslateItem.AddItem);

                            TranslateItem.saveTranslateFavItemList(
                                    new TranslateItem(SetTextFrom.getText().toString().trim(),
                                            SetTextTo.getText().toString().trim(),
                                            translateHistoryList.get(getAdapterPosition()).setImagePosFrom,
                                            translateHistoryList.get(getAdapterPosition()).setImagePosTo,
                                            translateHistoryList.get(getAdapterPosition()).TranslateType,
                                            TranslateItem.AddItem,
                                            false));

                            // AddItem is the next id to hand out. With AddItem at 7, the clicked
                            // row is stored with id 7, then AddItem becomes 8.
                            TranslateItem.AddItem++;
                        }
                    }
                    else
                    {
                        // Same ad gating as the save branch, with "Unsaved" reported after
                        // dismissal.
                        if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0)
                        {
                            AdManager.mInterstitialAd.show((Activity) TContext);
                            AdManager.mInterstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback()
                                    {
                                        @Override
                                        public void onAdDismissedFullScreenContent()
                                        {
                                            super.onAdDismissedFullScreenContent();
                                            AdManager.mInterstitialAd = null;

                                            AdManager.LoadInterstitial((Activity) TContext);
                                            TranslateItem.checkActivity((Activity) TContext, "Unsaved");
                                        }
                                    });
                        }
                        else
                        {
                            TranslateItem.checkActivity((Activity) TContext, "Unsaved");

                            if (AdManager.mInterstitialAd == null)
                            {
                                AdManager.LoadInterstitial((Activity) TContext);
                            }
                        }
                        AdManager.AdCounter++;

                        // The star flips back to gray before the database delete.
                        StarGray.setVisibility(View.VISIBLE);
                        StarBlue.setVisibility(View.GONE);

                        // Reverses the save step by the clicked row's own Item; the counter keeps
                        // counting, so no id is handed out twice.
                        languageTextTranslationDataBase.deleteItemResult(translateHistoryList.get(getAdapterPosition()).Item);

                        // The entry is built with the row's stored Item so delTranslateFavItemList
                        // can match the saved one.
                        TranslateItem.delTranslateFavItemList(
                                new TranslateItem(SetTextFrom.getText().toString().trim(),
                                        SetTextTo.getText().toString().trim(),
                                        translateHistoryList.get(getAdapterPosition()).setImagePosFrom,
                                        translateHistoryList.get(getAdapterPosition()).setImagePosTo,
                                        translateHistoryList.get(getAdapterPosition()).TranslateType,
                                        translateHistoryList.get(getAdapterPosition()).Item,
                                        false));
                    }
                    // Reloaded after either branch so that later binds test against the updated
                    // favourites.
                    favList = TranslateItem.getTranslateFavItemList();
                    break;

                case R.id.option_menu_from:
                    // Either lock blocks this menu, since opening either popup or starting a clip
                    // sets both.
                    if (OpenMenuFrom)
                    {
                        TranslateItem.checkActivity((Activity) TContext,"Wait while speaking");
                    }
                    else
                    {
                        // Both locks are taken before the popup shows. Only the dismiss listener,
                        // completion, or a stop click release them.
                        OpenMenuTo = true;
                        OpenMenuFrom = true;

                        popupMenu = new PopupMenu(TContext, v);
                        popupMenu.inflate(R.menu.popup_menu);

                        // Returning false from the item handler lets the popup dismiss, which runs
                        // onDismissMenuFrom.
                        popupMenu.setOnMenuItemClickListener(item ->
                        {
                            switch (item.getItemId())
                            {
                                case R.id.copy:
                                    // The trimmed view text decides whether there is anything to
                                    // copy, but the untrimmed list text is what gets copied.
                                    if (!SetTextFrom.getText().toString().trim().equals(""))
                                    {
                                        textClip = ClipData.newPlainText("AllCopyTextLabel", translateHistoryList.get(getAdapterPosition()).sefFromText);
                                        textClipboard.setPrimaryClip(textClip);
                                        TranslateItem.checkActivity((Activity) TContext,"Text Copied");
                                    }
                                    else TranslateItem.checkActivity((Activity) TContext,"Text Empty");;break;

                                case R.id.share:
                                    // Sends the source text through the system share chooser.
                                    if (!translateHistoryList.get(getAdapterPosition()).sefFromText.equals(""))
                                    {
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.setType("text/plain");
                                        intent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                        intent.putExtra(Intent.EXTRA_TEXT, translateHistoryList.get(getAdapterPosition()).sefFromText);
                                        TContext.startActivity(Intent.createChooser(intent, "Share Via"));
                                    }
                                    else TranslateItem.checkActivity((Activity) TContext,"Text Empty");
                                    break;

                                case R.id.speak:
                                    if (!translateHistoryList.get(getAdapterPosition()).sefFromText.equals(""))
                                    {
                                        // TranslateType 104 takes its language code from
                                        // SOME_TEXT_SPEAK_SUPPORTED_LANG. Any other type uses
                                        // SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES. Both are
                                        // indexed by the source image position.
                                        if (translateHistoryList.get(getAdapterPosition()).TranslateType == 104)
                                        {
                                            // If any clip is pending on any row, choosing speak
                                            // does nothing and gives no message.
                                            if (!isPlayingTextFrom && !isPlayingTextTo)
                                            {
                                                // Flags are set before speakMessage because its
                                                // prepared callback plays only while a playing flag
                                                // is true.
                                                isPlayingTextFrom = true;
                                                OptionMenuFrom.setVisibility(View.GONE);
                                                OptionMenuStop.setVisibility(View.VISIBLE);

                                                // Lets a later rebind restore the menu icon for this
                                                // row.
                                                translateHistoryList.get(getAdapterPosition()).isStopSelected = true;
                                                isSpeakFrom = true;

                                                speakMessage(  translateHistoryList.get(getAdapterPosition()).sefFromText,
                                                        TranslateItem.SOME_TEXT_SPEAK_SUPPORTED_LANG[translateHistoryList.get(getAdapterPosition()).setImagePosFrom],
                                                        getAdapterPosition());
                                            }
                                        }
                                        else if (!isPlayingTextFrom && !isPlayingTextTo)
                                        {
                                            isPlayingTextFrom = true;
                                            OptionMenuFrom.setVisibility(View.GONE);
                                            OptionMenuStop.setVisibility(View.VISIBLE);

                                            translateHistoryList.get(getAdapterPosition()).isStopSelected = true;
                                            isSpeakFrom = true;

                                            speakMessage(  translateHistoryList.get(getAdapterPosition()).sefFromText,
                                                    TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[translateHistoryList.get(getAdapterPosition()).setImagePosFrom],
                                                    getAdapterPosition());
                                        }
                                    }
                                    else TranslateItem.checkActivity((Activity) TContext,"Text Empty");
                                    break;
                            }
                            return false;
                        });

                        popupMenu.show();
                        // Set after show. On dismissal the locks stay if speaking started, and are
                        // released otherwise.
                        dismissListener = menu -> onDismissMenuFrom(menu);
                        popupMenu.setOnDismissListener(dismissListener);
                    }
                    break;


                // Mirrors the source-side menu for the target text. Locks, ad-free actions and
                // speak setup follow the same order.
                case R.id.option_menu_to:
                    if (OpenMenuTo)
                    {
                        TranslateItem.checkActivity((Activity) TContext,"Wait while speaking");
                    }
                    else
                    {
                        OpenMenuTo = true;
                        OpenMenuFrom = true;
                        popupMenu = new PopupMenu(TContext, v);
                            popupMenu.inflate(R.menu.popup_menu);

                        popupMenu.setOnMenuItemClickListener(item ->
                        {
                            switch (item.getItemId())
                            {
                                case R.id.speak:
                                    // List lookups here use getAbsoluteAdapterPosition, while
                                    // table index and notify position use getAdapterPosition. Both
                                    // give the same value for an adapter that is not nested.
                                    if (!translateHistoryList.get(getAbsoluteAdapterPosition()).setToText.equals(""))
                                    {
                                        // Same table choice as the source side, indexed by the
                                        // target image position.
                                        if (translateHistoryList.get(getAbsoluteAdapterPosition()).TranslateType == 104)
                                        {
                                            if (!isPlayingTextFrom && !isPlayingTextTo)
                                            {
                                                // isPlayingTextTo must be set before speakMessage
                                                // for the prepared callback to start playback.
                                                isPlayingTextTo = true;
                                                OptionMenuTo.setVisibility(View.GONE);
                                                OptionMenuStop1.setVisibility(View.VISIBLE);

                                                translateHistoryList.get(getAbsoluteAdapterPosition()).isStopSelected = true;
                                                isSpeakTo = true;

                                                speakMessage(  translateHistoryList.get(getAbsoluteAdapterPosition()).setToText,
                                                        TranslateItem.SOME_TEXT_SPEAK_SUPPORTED_LANG[translateHistoryList.get(getAdapterPosition()).setImagePosTo],
                                                        getAdapterPosition());
                                            }
                                        }
                                        else if (!isPlayingTextFrom && !isPlayingTextTo)
                                        {
                                            isPlayingTextTo = true;
                                            OptionMenuTo.setVisibility(View.GONE);
                                            OptionMenuStop1.setVisibility(View.VISIBLE);

                                            translateHistoryList.get(getAbsoluteAdapterPosition()).isStopSelected = true;
                                            isSpeakTo = true;

                                            speakMessage(
                                                    translateHistoryList.get(getAbsoluteAdapterPosition()).setToText,
                                                    TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[translateHistoryList.get(getAdapterPosition()).setImagePosTo],
                                                    getAdapterPosition());
                                        }
                                    }
                                    else TranslateItem.checkActivity((Activity) TContext,"Text Empty");
                                    break;

                                case R.id.copy:
                                    // Same check as the source copy: trimmed view text decides,
                                    // untrimmed list text is copied.
                                    if (!SetTextTo.getText().toString().trim().equals(""))
                                    {
                                        textClip = ClipData.newPlainText("AllCopyTextLabel", translateHistoryList.get(getAdapterPosition()).setToText);
                                        textClipboard.setPrimaryClip(textClip);
                                        TranslateItem.checkActivity((Activity) TContext,"Text Copied");
                                    }
                                    else TranslateItem.checkActivity((Activity) TContext,"Text Empty");;break;

                                case R.id.share:
                                    if (!translateHistoryList.get(getAdapterPosition()).setToText.equals(""))
                                    {
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.setType("text/plain");
                                        intent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                        intent.putExtra(Intent.EXTRA_TEXT, translateHistoryList.get(getAdapterPosition()).setToText);
                                        TContext.startActivity(Intent.createChooser(intent, "Share Via"));
                                    }
                                    else TranslateItem.checkActivity((Activity) TContext,"Text Empty");
                                    break;
                            }
                            return false;
                        });

                        popupMenu.show();
                        // Inline twin of onDismissMenuFrom that keys on isSpeakTo.
                        dismissListener = menu ->
                        {
                            if (!isSpeakTo)
                            {
                                OpenMenuTo = false;
                                OpenMenuFrom = false;

                                // The full dataset rebind refreshes every row, including icons on
                                // rows other than this one.
                                notifyItemChanged(getAdapterPosition());
                                notifyDataSetChanged();
                            }
                        };
                        popupMenu.setOnDismissListener(dismissListener);
                    }
                    break;


                case R.id.option_menu_stop:
                    // Acts only while the stop icon shows and the source clip is pending.
                    if (OptionMenuStop.getVisibility() == View.VISIBLE)
                    {
                        if (isPlayingTextFrom)
                        {
                            // The player is stopped only after it has started. Before that, the
                            // cleared isPlayingTextFrom makes the prepared callback reset the
                            // player instead of playing.
                            if (isPlayingMedia)
                            {
                                speakTextMediaPlayer.stop();
                                speakTextMediaPlayer.reset();
                                isPlayingMedia = false;
                            }
                            OptionMenuStop.setVisibility(View.GONE);
                            OptionMenuFrom.setVisibility(View.VISIBLE);
                            isPlayingTextFrom = false;
                            isSpeakFrom = false;
                            // Clearing the row flag keeps the next bind from touching the icons
                            // again.
                            translateHistoryList.get(getAdapterPosition()).isStopSelected = false;
                            OpenMenuTo = false;
                            OpenMenuFrom = false;
                        }
                    }
                    break;


                case R.id.option_menu_stop1:
                    // Target-side twin of the stop handling above, keyed on isPlayingTextTo.
                    if (OptionMenuStop1.getVisibility() == View.VISIBLE)
                    {
                        if (isPlayingTextTo)
                        {
                            // Same pre-start rule as the source stop: an unprepared player is
                            // reset by its prepared callback instead.
                            if (isPlayingMedia)
                            {
                                speakTextMediaPlayer.stop();
                                speakTextMediaPlayer.reset();
                                isPlayingMedia = false;
                            }
                            OptionMenuStop1.setVisibility(View.GONE);
                            OptionMenuTo.setVisibility(View.VISIBLE);
                            isPlayingTextTo = false;
                            isSpeakTo = false;
                            // Clears the row flag so rebinding leaves this row's icons as set
                            // here.
                            translateHistoryList.get(getAdapterPosition()).isStopSelected = false;
                            OpenMenuTo = false;
                            OpenMenuFrom = false;
                        }
                    }
                    break;
            }
        }

        /**
         * Runs when the source popup closes, after any item click. Locks are released only if no
         * source clip was started, since a started clip keeps them until it completes or is
         * stopped.
         */
        private void onDismissMenuFrom(PopupMenu popupMenu)
        {
            if (!isSpeakFrom)
            {
                OpenMenuTo = false;
                OpenMenuFrom = false;

                // notifyDataSetChanged rebinds all rows, so every row shows its current star and
                // icons.
                notifyItemChanged(getAdapterPosition());
                notifyDataSetChanged();
            }
        }
    }
}
