/*
 * Shows saved translation pairs in a RecyclerView, with ad rows mixed in for entries whose texts
 * are "99" and whose image positions are 99, and lets either side of a pair be spoken, copied or
 * shared from a popup menu. Speech goes through speakMessage, which checks the language code and
 * connectivity, then builds a text-to-speech URL and prepares a new MediaPlayer on a background
 * thread; its listeners clear the lock flags and rebind the list. The menu and playback flags live
 * on the adapter, not on each row, so one open popup or one playing clip locks the menus of every
 * row until dismissal, stop, completion or error resets them. Tapping the star opens
 * deleteSaveItem, which removes the entry from the database and the list, sometimes only after an
 * interstitial ad is dismissed.
 */
package app.language.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder casts to TranslateItemViewHolder only after checking the view type.
 */
public final class TranslateHistoryAdapter3 extends RecyclerView.Adapter {
    /**
     * Item at the position being bound, set at the start of each history-row bind; the
     * isStopSelected check at the end of onBindViewHolder reads it.
     */
    private TranslateItem languageConstant;
    /**
     * Row index captured when the star is tapped; the dialog's yes handler and the deferred ad
     * callback read it only when they run, not at tap time.
     */
    private int delItemPos;
    private ClipData textClip;

    /**
     * Held by reference, so removals in deleteSaveItem change the caller's list directly;
     * getItemViewType reads each entry's fields to choose its row type.
     */
    private List<TranslateItem> translateHistoryList;
    /**
     * Must be an Activity: messages, the UI-thread post, the interstitial and sharing all cast it
     * or start activities from it.
     */
    private Context TContext;

    private ClipboardManager textClipboard;
    private TranslateDatabase languageTextTranslationDataBase;
    /**
     * Written only in onBindViewHolder, so it names whichever history holder was bound last.
     */
    private TranslateItemViewHolder translateItemViewHolder;

    /**
     * Volatile because the background speech thread writes it while UI-thread handlers read it.
     */
    private volatile MediaPlayer speakTextMediaPlayer;
    /**
     * OpenMenuFrom/OpenMenuTo block new popups, isPlayingTextFrom/To mark which side is speaking,
     * and isSpeakFrom/To keep the dismiss listener from unlocking and tell onBindViewHolder which
     * icon pair to restore.
     */
    private boolean OpenMenuFrom, isPlayingTextFrom, isSpeakFrom;
    /**
     * View type for history rows; getItemViewType returns 2 for ad rows, and onCreateViewHolder
     * treats any type other than this one as an ad row.
     */
    private final int LANGUAGE_HISTORY_TYPE = 1;
    private boolean OpenMenuTo = false;
    private boolean isPlayingTextTo = false;
    private boolean isSpeakTo = false;
    /**
     * Set true only after playback starts; both stop handlers check it before calling stop() on
     * the player.
     */
    private boolean isPlayingMedia = false;


    /**
     * The banner is requested once, when the holder is created; onBindViewHolder returns early for
     * ad rows, so a recycled ad row keeps the banner it first got.
     */
    public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(View itemView) {
            super(itemView);
            AdManager.ShowScrollBanner(TContext, (RelativeLayout) itemView.findViewById(R.id.frame_ad));
        }

    }

    /**
     * Looks up its views once and routes clicks from the star, both menu icons and both stop icons
     * to the single onClick below, which branches on view id.
     */
    public final class TranslateItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView SetFlagImageFrom, SetFlagImageTo, OptionMenuFrom, OptionMenuTo;
        private TextView SetTextFrom, SetTextTo;
        private RelativeLayout ChangingStar;
        private ImageView StarBlue, StarGray, OptionMenuStop, OptionMenuStop1;

        public TranslateItemViewHolder(View itemView) {
            super(itemView);

            SetFlagImageFrom = itemView.findViewById(R.id.set_flag_from);
            SetFlagImageTo = itemView.findViewById(R.id.set_flag_to);

            SetTextFrom = itemView.findViewById(R.id.set_text_from);
            SetTextTo = itemView.findViewById(R.id.set_text_to);

            OptionMenuFrom = itemView.findViewById(R.id.option_menu_from);
            OptionMenuTo = itemView.findViewById(R.id.option_menu_to);

            ChangingStar = itemView.findViewById(R.id.star_changing);
            StarBlue = itemView.findViewById(R.id.star_blue);
            StarGray = itemView.findViewById(R.id.star_gray);

            OptionMenuStop = itemView.findViewById(R.id.option_menu_stop);
            OptionMenuStop1 = itemView.findViewById(R.id.option_menu_stop1);

            OptionMenuStop.setOnClickListener(this);
            OptionMenuStop1.setOnClickListener(this);

            ChangingStar.setOnClickListener(this);
            OptionMenuFrom.setOnClickListener(this);
            OptionMenuTo.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition is read when each event fires, so the handlers act on the row's
            // current index even after earlier rows were removed.
            switch (v.getId()) {
                case R.id.star_changing:
                    // The index is stored before the dialog opens because the confirm handler runs
                    // later and reads delItemPos.
                    delItemPos = getAdapterPosition();
                    deleteSaveItem();

                    break;
                case R.id.option_menu_from:
                    // Both flags are set, so while this popup is open neither menu of any row can
                    // open; a second tap lands in the else branch and shows the wait message.
                    if (!OpenMenuFrom) {
                        OpenMenuTo = true;
                        OpenMenuFrom = true;
                        PopupMenu popupMenu = new PopupMenu(TContext, v);
                        popupMenu.inflate(R.menu.popup_menu);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.speak:
                                        // The check is against exactly "", so text of only spaces
                                        // still goes on to speak.
                                        if (!translateHistoryList.get(getAdapterPosition()).sefFromText.equals("")) {
                                            // Type 104 takes its language code from
                                            // SOME_TEXT_SPEAK_SUPPORTED_LANG and other types from
                                            // SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES, both
                                            // indexed by setImagePosFrom, the same index
                                            // onBindViewHolder uses for the flag image.
                                            if (translateHistoryList.get(getAdapterPosition()).TranslateType == 104) {
                                                // Speech starts only when neither side is playing;
                                                // otherwise the tap does nothing and shows no
                                                // message.
                                                if (!isPlayingTextFrom && !isPlayingTextTo) {
                                                    isPlayingTextFrom = true;
                                                    // The icons swap before the network work begins, and
                                                    // isStopSelected on the item lets a later rebind put
                                                    // the menu icon back.
                                                    OptionMenuFrom.setVisibility(View.GONE);
                                                    OptionMenuStop.setVisibility(View.VISIBLE);
                                                    translateHistoryList.get(getAdapterPosition()).isStopSelected = true;
                                                    // Set before the popup closes, so the dismiss
                                                    // listener sees it and leaves the menus locked until
                                                    // stop, completion or error.
                                                    isSpeakFrom = true;
                                                    speakMessage(translateHistoryList.get(getAdapterPosition()).sefFromText,
                                                            TranslateItem.SOME_TEXT_SPEAK_SUPPORTED_LANG [translateHistoryList.get(getAdapterPosition()).setImagePosFrom], getAdapterPosition());

                                                }

                                            } else {
                                                if (!isPlayingTextFrom && !isPlayingTextTo) {
                                                    isPlayingTextFrom = true;
                                                    OptionMenuFrom.setVisibility(View.GONE);
                                                    OptionMenuStop.setVisibility(View.VISIBLE);
                                                    translateHistoryList.get(getAdapterPosition()).isStopSelected = true;
                                                    isSpeakFrom = true;
                                                    speakMessage(translateHistoryList.get(getAdapterPosition()).sefFromText,
                                                            TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES [translateHistoryList.get(getAdapterPosition()).setImagePosFrom], getAdapterPosition());

                                                }

                                            }

                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        break;
                                    case R.id.copy:
                                        // This check trims the text shown in the TextView, but the
                                        // clip holds the untrimmed list text; speak and share test
                                        // the list text without trimming.
                                        if (!SetTextFrom.getText().toString().trim().equals("")) {
                                            textClip = ClipData.newPlainText("AllCopyTextLabel", translateHistoryList.get(getAdapterPosition()).sefFromText);
                                            textClipboard.setPrimaryClip(textClip);
                                            TranslateItem.checkActivity((Activity) TContext, "Text Copied");
                                            break;
                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");

                                        }
                                        break;
                                    case R.id.share:
                                        if (!translateHistoryList.get(getAdapterPosition()).sefFromText.equals("")) {

                                            // Sends the text to a system chooser as plain text,
                                            // with a fixed subject label.
                                            Intent shareText = new Intent(Intent.ACTION_SEND);

                                            shareText.setType("text/plain");
                                            shareText.putExtra(Intent.EXTRA_SUBJECT, "Copy Text");
                                            shareText.putExtra(Intent.EXTRA_TEXT, translateHistoryList.get(getAdapterPosition()).sefFromText);
                                            TContext.startActivity(Intent.createChooser(shareText, "Share Via"));

                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        break;

                                }
                                return false;
                            }
                        });
                        // The dismiss listener is attached after show(); dismissal only happens on
                        // a later user action or selection, so it is in place in time.
                        popupMenu.show();
                        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                            @Override
                            public void onDismiss(PopupMenu menu) {
                                // Copy, share or a blocked speak leave isSpeakFrom false, so the
                                // locks clear and every row rebinds; a started speech keeps both
                                // menus locked.
                                if (!isSpeakFrom) {
                                    OpenMenuTo = false;
                                    OpenMenuFrom = false;
                                    notifyItemChanged(getAdapterPosition());
                                    notifyDataSetChanged();
                                }

                            }
                        });


                    } else {
                        TranslateItem.checkActivity((Activity) TContext, "Wait while speaking");

                    }
                    break;

                case R.id.option_menu_to:

                    // Mirrors the source-side menu for the target text, using setToText,
                    // setImagePosTo and the second pair of menu and stop icons.
                    if (!OpenMenuTo) {
                        OpenMenuFrom = true;
                        OpenMenuTo = true;
                        PopupMenu popupMenu = new PopupMenu(TContext, v);
                        popupMenu.inflate(R.menu.popup_menu);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.speak:
                                        if (!translateHistoryList.get(getAdapterPosition()).setToText.equals("")) {
                                            if (translateHistoryList.get(getAdapterPosition()).TranslateType == 104) {
                                                // Shares the same gate as the source side, so only
                                                // one side of one row can speak at a time.
                                                if (!isPlayingTextFrom && !isPlayingTextTo) {
                                                    isPlayingTextTo = true;
                                                    OptionMenuTo.setVisibility(View.GONE);
                                                    OptionMenuStop1.setVisibility(View.VISIBLE);
                                                    translateHistoryList.get(getAdapterPosition()).isStopSelected = true;
                                                    // Kept true past dismissal, so the menus stay locked
                                                    // while the target text plays.
                                                    isSpeakTo = true;
                                                    speakMessage(translateHistoryList.get(getAdapterPosition()).setToText,
                                                            TranslateItem.SOME_TEXT_SPEAK_SUPPORTED_LANG [translateHistoryList.get(getAdapterPosition()).setImagePosTo], getAdapterPosition());

                                                }

                                            } else {
                                                if (!isPlayingTextFrom && !isPlayingTextTo) {
                                                    isPlayingTextTo = true;
                                                    OptionMenuTo.setVisibility(View.GONE);
                                                    OptionMenuStop1.setVisibility(View.VISIBLE);
                                                    translateHistoryList.get(getAdapterPosition()).isStopSelected = true;
                                                    isSpeakTo = true;
                                                    speakMessage(translateHistoryList.get(getAdapterPosition()).setToText,
                                                            TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[translateHistoryList.get(getAdapterPosition()).setImagePosTo], getAdapterPosition());

                                                }

                                            }

                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }
                                        break;
                                    case R.id.copy:
                                        // As on the source side, the trimmed TextView text is
                                        // checked but the untrimmed setToText is copied.
                                        if (!SetTextTo.getText().toString().trim().equals("")) {
                                            textClip = ClipData.newPlainText("AllCopyTextLabel", translateHistoryList.get(getAdapterPosition()).setToText);
                                            textClipboard.setPrimaryClip(textClip);
                                            TranslateItem.checkActivity((Activity) TContext, "Text Copied");
                                            break;
                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");

                                        }

                                        break;
                                    case R.id.share:
                                        if (!translateHistoryList.get(getAdapterPosition()).setToText.equals("")) {
                                            Intent shareText = new Intent(Intent.ACTION_SEND);
                                            shareText.setType("text/plain");
                                            shareText.putExtra(Intent.EXTRA_SUBJECT, "Copy Text");
                                            shareText.putExtra(Intent.EXTRA_TEXT, translateHistoryList.get(getAdapterPosition()).setToText);
                                            TContext.startActivity(Intent.createChooser(shareText, "Share Via"));

                                        } else {
                                            TranslateItem.checkActivity((Activity) TContext, "Text Empty");
                                        }

                                        break;

                                }
                                return false;
                            }
                        });
                        popupMenu.show();
                        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                            @Override
                            public void onDismiss(PopupMenu menu) {
                                // Unlocks and rebinds only when no target-side speech was started
                                // from this popup.
                                if (!isSpeakTo) {
                                    OpenMenuTo = false;
                                    OpenMenuFrom = false;
                                    notifyItemChanged(getAdapterPosition());
                                    notifyDataSetChanged();

                                }

                            }
                        });


                    } else {
                        TranslateItem.checkActivity((Activity) TContext, "Wait while speaking");

                    }

                    break;
                case R.id.option_menu_stop:

                    // The icon must be showing and the source side must be the one playing, so a
                    // stale tap after completion does nothing.
                    if (OptionMenuStop.getVisibility() == View.VISIBLE && isPlayingTextFrom) {
                        // isPlayingMedia becomes true only in onPrepared. A stop pressed before
                        // preparation finishes resets the icons and flags, and onPrepared then
                        // resets the player instead of starting the clip.
                        if (isPlayingMedia) {
                            speakTextMediaPlayer.stop();
                            speakTextMediaPlayer.reset();
                            isPlayingMedia = false;

                        }


                        // Icons are restored on this holder directly, with no notify call, unlike
                        // the completion path, which rebinds the list.
                        OptionMenuStop.setVisibility(View.GONE);
                        OptionMenuFrom.setVisibility(View.VISIBLE);

                        isPlayingTextFrom = false;
                        isSpeakFrom = false;
                        // Clearing the item's flag keeps the next rebind from changing icons or
                        // isSpeak flags for this row.
                        translateHistoryList.get(getAdapterPosition()).isStopSelected = false;
                        OpenMenuTo = false;
                        OpenMenuFrom = false;


                    }

                    break;
                case R.id.option_menu_stop1:
                    // Same stop sequence for the target side, gated on isPlayingTextTo and the
                    // second stop icon.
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


    }

    /**
     * Creates one clipboard handle and one database helper per adapter; both are reused for every
     * copy and delete.
     */
    public TranslateHistoryAdapter3(Context context, List<TranslateItem> translateHistoryList) {
        TContext = context;
        this.translateHistoryList = translateHistoryList;
        textClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        languageTextTranslationDataBase = new TranslateDatabase(context);

    }

    /**
     * Returns at once; playback, completion and error handling happen later through the player's
     * listeners. position is only used for notifyItemChanged.
     */
    private void speakMessage(final String txt, final String lng, final int position) {

        try {
            // An empty code in the lookup table means the language cannot be spoken, so the state
            // the menu handler set up is rolled back.
            if (lng.equals("")) {
                TranslateItem.checkActivity((Activity) TContext, "This Language not support for speaking");
                isPlayingTextFrom = false;
                isPlayingTextTo = false;
                OpenMenuTo = false;
                OpenMenuFrom = false;

                // Requests a rebind; the row's isStopSelected lets onBindViewHolder restore an
                // icon when that bind runs on a later layout pass.
                if (isSpeakFrom || isSpeakTo) {

                    notifyItemChanged(position);
                    notifyDataSetChanged();


                }


                // Restores icons on the most recently bound holder right away and clears the
                // isSpeak flag, so the later rebind only clears the item's isStopSelected.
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

            } else {

                if (TranslateItem.isConnectToInternet(TContext)) {

                    // prepare() below blocks while the stream is fetched, so the whole player
                    // setup runs off the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Uri.encode percent-escapes the text, so "a b&c" becomes "a%20b%26c"
                            // and cannot break the query; lng is appended as it comes from the
                            // table.
                            final String internetLink_For_Get_String = "https://translate.google.com/translate_tts?ie=UTF-8" + "&q=" + Uri.encode(txt) + "&tl=" + lng + "&client=tw-ob";

                            // Each request creates a new player and replaces the field. Stop and
                            // completion act only on the newest player. The previous one is
                            // released first.
                            if (speakTextMediaPlayer != null) {
                                speakTextMediaPlayer.release();
                            }
                            // Kept in a local as well as the field so the error path can tell
                            // whether a newer request has replaced this player.
                            final MediaPlayer player = new MediaPlayer();
                            speakTextMediaPlayer = player;
                            try {

                                String url = String.valueOf(Uri.parse(internetLink_For_Get_String));

                                speakTextMediaPlayer.setDataSource(url);
                                speakTextMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        // Playback starts as soon as preparation finishes,
                                        // unless the clip was stopped meanwhile. isPlayingMedia is
                                        // the flag the stop icons check before calling stop().
                                        if (!isPlayingTextFrom && !isPlayingTextTo) {
                                            // Discards the prepared stream when the stop icon was
                                            // pressed while preparing, since both playing flags
                                            // are then false.
                                            mp.reset();
                                            return;
                                        }
                                        mp.start();
                                        isPlayingMedia = true;

                                    }
                                });

                                // Listener for when playback reaches the end
                                speakTextMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Clears every lock and playback flag, so after any clip
                                        // ends the menus of all rows can open again.
                                        isPlayingTextFrom = false;
                                        isPlayingTextTo = false;
                                        OpenMenuTo = false;
                                        OpenMenuFrom = false;
                                        isPlayingMedia = false;
                                        // Works on the field, which holds the newest player.
                                        speakTextMediaPlayer.reset();

                                        // The rebind makes onBindViewHolder clear isStopSelected
                                        // and restore the icon pair that isSpeakFrom or isSpeakTo
                                        // marks.
                                        if (isSpeakFrom || isSpeakTo) {

                                            notifyItemChanged(position);
                                            notifyDataSetChanged();

                                        }

                                        // Also restores icons on the most recently bound holder
                                        // directly, whichever row started the speech.
                                        if (translateItemViewHolder.OptionMenuStop.getVisibility() == View.VISIBLE) {
                                            translateItemViewHolder.OptionMenuStop.setVisibility(View.GONE);
                                            translateItemViewHolder.OptionMenuFrom.setVisibility(View.VISIBLE);


                                        }
                                        if (translateItemViewHolder.OptionMenuStop1.getVisibility() == View.VISIBLE) {
                                            translateItemViewHolder.OptionMenuStop1.setVisibility(View.GONE);
                                            translateItemViewHolder.OptionMenuTo.setVisibility(View.VISIBLE);


                                        }
                                    }
                                });

                                // Returning false means the error was not handled, and under
                                // MediaPlayer's contract the completion listener is then called,
                                // so the cleanup above also runs after an error.
                                speakTextMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        TranslateItem.checkActivity((Activity) TContext, "Not responding restart app");

                                        speakTextMediaPlayer.reset();
                                        return false;
                                    }
                                });

                                // Blocks this thread until the stream is ready; a network or
                                // format failure throws and lands in the catch below.
                                speakTextMediaPlayer.prepare();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A stream that cannot be prepared ends like a clip: the locks are
                                // cleared and the rebind puts the menu icon back.
                                ((Activity) TContext).runOnUiThread(() -> {
                                    // An older request failing after a newer one replaced the
                                    // field shows nothing and leaves the newer request's state
                                    // alone.
                                    if (player == speakTextMediaPlayer) {
                                        TranslateItem.checkActivity((Activity) TContext, "Not responding restart app");
                                        isPlayingTextFrom = false;
                                        isPlayingTextTo = false;
                                        OpenMenuTo = false;
                                        OpenMenuFrom = false;
                                        // Rebinding all rows lets isStopSelected restore whichever
                                        // icon pair was swapped.
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    // With no connection no player is created, and only the message is shown.
                    TranslateItem.checkActivity((Activity) TContext, "Please Check your Internet Connection");

                }


            }
        } catch (Exception e) {


        }
    }


    /**
     * Type 1 inflates a history row; any other type inflates the native ad layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {

            case LANGUAGE_HISTORY_TYPE:
                View view = LayoutInflater.from(TContext).inflate(R.layout.translate_item_history_layout, parent, false);
                viewHolder = new TranslateItemViewHolder(view);

                break;

            default:
                View adView = LayoutInflater.from(TContext).inflate(R.layout.history_native_ad, parent, false);
                viewHolder = new NativeAdViewHolder(adView);

        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only history rows fill views; type 2 returns at once, and its ad was loaded when the
        // holder was created.
        if (holder.getItemViewType() == LANGUAGE_HISTORY_TYPE) {
            languageConstant = translateHistoryList.get(position);
            // This field always points at the holder bound most recently. The speech reset code in
            // speakMessage and the completion listener changes visibility on this holder, not
            // on the holder at the position passed in.
            translateItemViewHolder = (TranslateItemViewHolder) holder;

            // Both branches set the same texts; they differ only in the flag table,
            // ALL_LANGUAGE_PATH_IMAGES for type 104 and VOICE_LANGUAGE_PATH_IMAGES otherwise.
            if (translateHistoryList.get(position).TranslateType == 104) {
                translateItemViewHolder.SetTextFrom.setText(translateHistoryList.get(position).sefFromText);
                translateItemViewHolder.SetTextTo.setText(translateHistoryList.get(position).setToText);
                // setImagePosFrom and setImagePosTo must be valid indexes into the chosen table,
                // the same indexes the speak handlers use for language codes.
                Glide.with(TContext).load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES [translateHistoryList.get(position).setImagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(translateItemViewHolder.SetFlagImageFrom);
                Glide.with(TContext).load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(translateItemViewHolder.SetFlagImageTo);


            } else {
                translateItemViewHolder.SetTextFrom.setText(translateHistoryList.get(position).sefFromText);
                translateItemViewHolder.SetTextTo.setText(translateHistoryList.get(position).setToText);
                Glide.with(TContext).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(translateItemViewHolder.SetFlagImageFrom);
                Glide.with(TContext).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[translateHistoryList.get(position).setImagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(translateItemViewHolder.SetFlagImageTo);

            }


        } else if (holder.getItemViewType() == 2) {
            return;
        }

        // History rows always show the blue star and hide the gray one.
        translateItemViewHolder.StarGray.setVisibility(View.GONE);
        translateItemViewHolder.StarBlue.setVisibility(View.VISIBLE);

        // isStopSelected marks the item whose speech started; on rebind it is cleared and the
        // source pair is restored if isSpeakFrom is set, otherwise the target pair if isSpeakTo is
        // set, and that flag is cleared.
        if (languageConstant.isStopSelected) {
            translateHistoryList.get(position).isStopSelected = false;
            if (isSpeakFrom) {
                isSpeakFrom = false;
                translateItemViewHolder.OptionMenuFrom.setVisibility(View.VISIBLE);

                translateItemViewHolder.OptionMenuStop.setVisibility(View.GONE);


            } else if (isSpeakTo) {
                isSpeakTo = false;
                translateItemViewHolder.OptionMenuTo.setVisibility(View.VISIBLE);

                translateItemViewHolder.OptionMenuStop1.setVisibility(View.GONE);


            }


        }
    }

    @Override
    public int getItemCount() {
        // Ad rows are entries of the same list, so the count includes them.
        return translateHistoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All five conditions must hold; an entry with "99" texts and positions but isStopSelected
        // true is drawn as a history row.
        if (translateHistoryList.get(position).sefFromText.equals("99") && translateHistoryList.get(position).setToText.equals("99") && translateHistoryList.get(position).setImagePosFrom == 99 &&
                translateHistoryList.get(position).setImagePosTo == 99 && !translateHistoryList.get(position).isStopSelected) {
            return 2;


        } else {
            return LANGUAGE_HISTORY_TYPE;

        }

    }

    /**
     * Builds a new dialog on each call and acts on delItemPos, which the star handler sets just
     * before calling it.
     */
    public void deleteSaveItem() {
        View dialogView = LayoutInflater.from(TContext).inflate(R.layout.item_delete_dialoge, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(TContext);
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        TextView exit = dialogView.findViewById(R.id.exit);
        // Layout, transparent background and gravity are applied only when the dialog has a
        // window.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
        }

        exit.setText("Do you want to remove this ?");
        RelativeLayout show_ad = dialogView.findViewById(R.id.show_ad);
        // A large banner is placed inside the dialog each time it opens.
        AdManager.ShowLargeBanner(TContext, show_ad);


        alertDialog.show();
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.iv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The ad is shown only when one is loaded and AdCounter is a multiple of 5: at 5
                // or 10 it shows, at 6 through 9 the entry is deleted at once.
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(((Activity) TContext));

                    // In the ad path the deletion waits for the ad to close; the callback then
                    // drops the used ad, loads the next and removes the entry.
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial((Activity) TContext);
                            // Deletes the database row by the item's Item value before removing it
                            // from the list, then notifies the removal and the shifted positions.
                            languageTextTranslationDataBase.deleteItemResult(translateHistoryList.get(delItemPos).Item);
                            translateHistoryList.remove(delItemPos);
                            notifyItemRemoved(delItemPos);
                            notifyItemRangeChanged(delItemPos, translateHistoryList.size());
                            notifyDataSetChanged();

                        }
                    });

                } else {
                    // Same deletion as the ad callback, run at once.
                    languageTextTranslationDataBase.deleteItemResult(translateHistoryList.get(delItemPos).Item);
                    translateHistoryList.remove(delItemPos);
                    notifyItemRemoved(delItemPos);
                    notifyItemRangeChanged(delItemPos, translateHistoryList.size());
                    notifyDataSetChanged();
                    // Starts loading an interstitial only when none is held, so one is ready for a
                    // later multiple-of-5 count.
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial((Activity) TContext);

                    }

                }
                // Counts every confirmed delete, whichever path ran.
                AdManager.AdCounter++;


                // The dialog closes at once; in the ad path the entry stays in the list until the
                // ad is dismissed.
                alertDialog.dismiss();


            }
        });


    }
}
