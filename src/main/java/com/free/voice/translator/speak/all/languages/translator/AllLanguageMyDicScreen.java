/*
 * Looks up one typed word in an online dictionary and fills a fixed screen with up to three
 * meanings, each holding up to three definitions. A search tap runs searchId, which stores the
 * trimmed word in singleWord and starts a BackgroundTask. Its doInBackground calls dictionaryCall,
 * which fetches JSON into the shared field data and sets isError on failure. Its onPostExecute
 * checks data and then calls DictionaryDetails, which writes the texts and shows or hides each
 * section. Interstitial ads held in static AdManager fields are shown before leaving the screen
 * and before some searches, and the banner adView follows the activity lifecycle.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;
import tasks.BackgroundTask;
import app.translate.TranslateItem;

/**
 * The activity is its own View.OnClickListener, so onCreate registers this single object for the
 * back, clear and search views, and onClick tells them apart by view id.
 */
public class AllLanguageMyDicScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Clear icon; the text watcher in onCreate shows and hides it, and onClick clears the field
     * only while it is visible.
     */
    private ImageView ClearAllText;
    /**
     * Input field for the word; searchId reads and trims it, and onPostExecute empties it when the
     * response carries an empty word.
     */
    private EditText WordID;
    private RelativeLayout BackScreen;
    /**
     * Header texts; DictionaryDetails puts fallback text into phonetic and origin when those
     * fields are absent, but changes the word only when the response's word is non-empty.
     */
    private TextView TextWord, TextPhonetic, TextOrigin;
    /**
     * Per-definition texts use two indices: the first digit is the meaning position and the second
     * is the definition position within it, and a lone digit means definition 0. So
     * TextDefinitions0 is meaning 0 definition 0, TextDefinitions01 is meaning 0 definition 1, and
     * TextDefinitions12 is meaning 1 definition 2.
     */
    private TextView TextDefinitions0, TextExample0, TextSynonyms0, TextAntonyms0;
    private TextView TextDefinitions01, TextExample01, TextSynonyms01, TextAntonyms01;
    private TextView TextDefinitions02, TextExample02, TextSynonyms02, TextAntonyms02;
    /**
     * Part-of-speech label for each of the three meaning blocks, paired with the
     * LayoutPartOfSpeech rows that DictionaryDetails hides when no label is available.
     */
    private TextView TextPartOfSpeech0, TextPartOfSpeech1, TextPartOfSpeech2;
    private TextView TextDefinitions1, TextExample1, TextSynonyms1, TextAntonyms1;
    private TextView TextDefinitions11, TextExample11, TextSynonyms11, TextAntonyms11;
    private TextView TextDefinitions12, TextExample12, TextSynonyms12, TextAntonyms12;
    private TextView TextDefinitions2, TextExample2, TextSynonyms2, TextAntonyms2;
    private TextView TextDefinitions21, TextExample21, TextSynonyms21, TextAntonyms21;
    private TextView TextDefinitions22, TextExample22, TextSynonyms22, TextAntonyms22;
    /**
     * LayoutDefinitions containers wrap one whole definition slot each, using the same two-index
     * naming, and are hidden when the meaning has too few definitions to fill that slot.
     */
    private LinearLayout LayoutDefinitions0, LayoutDefinitions01, LayoutDefinitions02;
    private LinearLayout LayoutDefinitions1, LayoutDefinitions11, LayoutDefinitions12;
    private LinearLayout LayoutDefinitions2, LayoutDefinitions21, LayoutDefinitions22;
    /**
     * Containers for whole meaning blocks, hidden when the meanings array has no entry at their
     * position.
     */
    private LinearLayout LayoutMeaningsArray0, LayoutMeaningsArray1, LayoutMeaningsArray2;
    /**
     * The LayoutDefinition, LayoutExample, LayoutSynonyms and LayoutAntonyms rows use the same
     * indices and are hidden one by one when their field is null, empty or an empty array, so each
     * slot can show a partial entry.
     */
    private LinearLayout LayoutDefinition0, LayoutDefinition01, LayoutDefinition02;
    private LinearLayout LayoutDefinition1, LayoutDefinition11, LayoutDefinition12;
    private LinearLayout LayoutDefinition2, LayoutDefinition21, LayoutDefinition22;
    private LinearLayout LayoutSynonyms0, LayoutSynonyms01, LayoutSynonyms02;
    private LinearLayout LayoutSynonyms1, LayoutSynonyms11, LayoutSynonyms12;
    private LinearLayout LayoutSynonyms2, LayoutSynonyms21, LayoutSynonyms22;
    private LinearLayout LayoutAntonyms0, LayoutAntonyms01, LayoutAntonyms02;
    private LinearLayout LayoutAntonyms1, LayoutAntonyms11, LayoutAntonyms12;
    private LinearLayout LayoutAntonyms2, LayoutAntonyms21, LayoutAntonyms22;
    private LinearLayout LayoutExample0, LayoutExample01, LayoutExample02;
    private LinearLayout LayoutExample1, LayoutExample11, LayoutExample12;
    private LinearLayout LayoutExample2, LayoutExample21, LayoutExample22;
    private LinearLayout LayoutPartOfSpeech0,LayoutPartOfSpeech1,LayoutPartOfSpeech2;
    /**
     * First element of the JSON array parsed by dictionaryCall, shared with onPostExecute and
     * DictionaryDetails; it stays null until some lookup has parsed successfully.
     */
    private JSONObject data;
    private ProgressBar progressBar;
    /**
     * Trimmed input saved by searchId before the task starts, so dictionaryCall builds its URL
     * from the word as it was when search was tapped, not from later edits.
     */
    private String singleWord;
    /**
     * Set by dictionaryCall when reading or parsing fails. It is cleared either by onPostExecute
     * when data is null or by DictionaryDetails after it shows the not-found message.
     */
    private boolean isError=false;
    /**
     * Banner returned by AdManager.ShowBanner; the lifecycle methods pause, resume and destroy it
     * only when it is not null.
     */
    private AdView adView;


    /**
     * Copies data onto the screen: first the header fields, then three fixed blocks for meanings 0
     * to 2, each with three fixed definition slots. Every slot either gets its text and is made
     * visible, or is set to GONE. This way a shorter response hides the slots that a longer
     * earlier one filled. Any exception inside the try stops drawing at that point, so views
     * before it are updated, views after it keep their old state, and a server message is shown.
     */
    public void DictionaryDetails(){
        try{


            if(!data.getString("word").equals("")){
                TextWord.setText(data.getString("word"));
            }
            // isNull is tested first because it is true for both a missing key and a JSON null,
            // and getString on a JSON null returns the text null instead of an empty string;
            // either case shows the fallback text.
            if(!data.isNull("phonetic") && !data.getString("phonetic").equals("")){
                TextPhonetic.setText(data.getString("phonetic"));
            }else{
                TextPhonetic.setText("No phonetic");
            }

            if(!data.isNull("origin") && !data.getString("origin").equals("")){
                TextOrigin.setText(data.getString("origin"));
            }else{
                TextOrigin.setText("NO origin");
            }



            // getString on an array value returns its JSON text, which the JSONArray constructor
            // parses back. A missing meanings key throws here and ends in the catch with the
            // server message before any block is drawn.
            JSONArray meaningsArray= new JSONArray(data.getString("meanings"));

            // Meaning 0 block. For example, a response with two meanings fills blocks 0 and 1 and
            // sets LayoutMeaningsArray2 to GONE.
            if(meaningsArray.length()>0){
                JSONObject partOfSpeecObj=meaningsArray.getJSONObject(0);

                // In this first block only, a null or missing partOfSpeech just hides the label
                // instead of throwing.
                if(!partOfSpeecObj.isNull("partOfSpeech")  && !partOfSpeecObj.getString("partOfSpeech").equals("")){
                    TextPartOfSpeech0.setText(partOfSpeecObj.getString("partOfSpeech"));
                    LayoutPartOfSpeech0.setVisibility(View.VISIBLE);
                }else{
                    LayoutPartOfSpeech0.setVisibility(View.GONE);
                }

                // definitions is read with getString, as are synonyms and antonyms below, so a
                // missing key throws into the catch instead of hiding the slot.
                JSONArray definitionsArray= new JSONArray(partOfSpeecObj.getString("definitions"));
                // Slot 0 of meaning 0; the slots for indices 1 and 2 follow with the same steps on
                // TextDefinitions01 and 02.
                if(definitionsArray.length()>0){
                    JSONObject definitionObj=definitionsArray.getJSONObject(0);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){
                        TextDefinitions0.setText(definitionObj.getString("definition"));
                        LayoutDefinition0.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition0.setVisibility(View.GONE);
                    }

                    // example is optional in the same way as definition: a missing key, a null or
                    // an empty string hides only the example row.
                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){
                        TextExample0.setText(definitionObj.getString("example"));
                        LayoutExample0.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample0.setVisibility(View.GONE);
                    }

                    // An empty synonyms array hides the row; a missing synonyms key throws and
                    // stops drawing.
                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){
                        // Each entry is appended followed by a comma and a space, so
                        // ["big","large"] becomes "big, large, ", with the separator after the
                        // last item as well.
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextSynonyms0.setText(builder.toString());
                        LayoutSynonyms0.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms0.setVisibility(View.GONE);
                    }

                    // Antonyms are joined exactly like synonyms, into TextAntonyms0.
                    JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));

                    if(antonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextAntonyms0.setText(builder.toString());
                        LayoutAntonyms0.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms0.setVisibility(View.GONE);
                    }
                    // The slot wrapper is shown only after all its rows are set; if a row throws
                    // first, the wrapper keeps whatever visibility it had from the previous
                    // lookup.
                    LayoutDefinitions0.setVisibility(View.VISIBLE);
                }else{
                    LayoutDefinitions0.setVisibility(View.GONE);
                }

                // Slot 1 exists only when there are at least two definitions; with exactly one,
                // LayoutDefinitions01 is hidden.
                if(definitionsArray.length()>1){
                    JSONObject definitionObj=definitionsArray.getJSONObject(1);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){
                        TextDefinitions01.setText(definitionObj.getString("definition"));
                        LayoutDefinition01.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition01.setVisibility(View.GONE);
                    }

                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){
                        TextExample01.setText(definitionObj.getString("example"));
                        LayoutExample01.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample01.setVisibility(View.GONE);
                    }

                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextSynonyms01.setText(builder.toString());
                        LayoutSynonyms01.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms01.setVisibility(View.GONE);
                    }

                    JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));

                    if(antonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextAntonyms01.setText(builder.toString());
                        LayoutAntonyms01.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms01.setVisibility(View.GONE);
                    }
                    LayoutDefinitions01.setVisibility(View.VISIBLE);

                }else{
                    LayoutDefinitions01.setVisibility(View.GONE);
                }

                // Slot 2 needs at least three definitions; any fourth or later definition is not
                // displayed.
                if(definitionsArray.length()>2){
                    JSONObject definitionObj=definitionsArray.getJSONObject(2);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){

                        TextDefinitions02.setText(definitionObj.getString("definition"));
                        LayoutDefinition02.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition02.setVisibility(View.GONE);
                    }

                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){

                        TextExample02.setText(definitionObj.getString("example"));
                        LayoutExample02.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample02.setVisibility(View.GONE);
                    }

                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){

                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }

                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }

                        TextSynonyms02.setText(builder.toString());
                        LayoutSynonyms02.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms02.setVisibility(View.GONE);
                    }

                    JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));

                    if(antonymsArray.length()!=0){

                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }

                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }

                        TextAntonyms02.setText(builder.toString());
                        LayoutAntonyms02.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms02.setVisibility(View.GONE);
                    }
                    LayoutDefinitions02.setVisibility(View.VISIBLE);

                }else{
                    LayoutDefinitions02.setVisibility(View.GONE);
                }
                // The meaning wrapper becomes visible only after its three slots have been
                // decided.
                LayoutMeaningsArray0.setVisibility(View.VISIBLE);

            }else{
                // With an empty meanings array, all three meaning blocks are hidden and only the
                // header remains.
                LayoutMeaningsArray0.setVisibility(View.GONE);
            }

            // Meaning 1 block, drawn when meanings has two or more entries.
            if(meaningsArray.length()>1){
                JSONObject partOfSpeecObj=meaningsArray.getJSONObject(1);

                // Unlike in the meaning 0 block, partOfSpeech is read with getString alone, so a
                // missing key throws into the catch instead of hiding the label.
                if(!partOfSpeecObj.getString("partOfSpeech").equals("")){
                    TextPartOfSpeech1.setText(partOfSpeecObj.getString("partOfSpeech"));
                    LayoutPartOfSpeech1.setVisibility(View.VISIBLE);
                }else{
                    LayoutPartOfSpeech1.setVisibility(View.GONE);
                }
                // This block's three definition slots use TextDefinitions1, 11 and 12 and their
                // matching layouts.
                JSONArray definitionsArray= new JSONArray(partOfSpeecObj.getString("definitions"));

                if(definitionsArray.length()>0){
                    JSONObject definitionObj=definitionsArray.getJSONObject(0);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){
                        TextDefinitions1.setText(definitionObj.getString("definition"));
                        LayoutDefinition1.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition1.setVisibility(View.GONE);
                    }

                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){
                        TextExample1.setText(definitionObj.getString("example"));
                        LayoutExample1.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample1.setVisibility(View.GONE);
                    }

                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextSynonyms1.setText(builder.toString());
                        LayoutSynonyms1.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms1.setVisibility(View.GONE);
                    }

                    JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));

                    if(antonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextAntonyms1.setText(builder.toString());
                        LayoutAntonyms1.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms1.setVisibility(View.GONE);
                    }
                    LayoutDefinitions1.setVisibility(View.VISIBLE);
                }else{
                    LayoutDefinitions1.setVisibility(View.GONE);
                }

                if(definitionsArray.length()>1){
                    JSONObject definitionObj=definitionsArray.getJSONObject(1);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){
                        TextDefinitions11.setText(definitionObj.getString("definition"));
                        LayoutDefinition11.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition11.setVisibility(View.GONE);
                    }

                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){
                        TextExample11.setText(definitionObj.getString("example"));
                        LayoutExample11.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample11.setVisibility(View.GONE);
                    }

                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextSynonyms11.setText(builder.toString());
                        LayoutSynonyms11.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms11.setVisibility(View.GONE);
                    }

                    JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));

                    if(antonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextAntonyms11.setText(builder.toString());
                        LayoutAntonyms11.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms11.setVisibility(View.GONE);
                    }
                    LayoutDefinitions11.setVisibility(View.VISIBLE);
                }else{
                    LayoutDefinitions11.setVisibility(View.GONE);
                }

                if(definitionsArray.length()>2){
                    JSONObject definitionObj=definitionsArray.getJSONObject(2);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){
                        TextDefinitions12.setText(definitionObj.getString("definition"));
                        LayoutDefinition12.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition12.setVisibility(View.GONE);
                    }

                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){
                        TextExample12.setText(definitionObj.getString("example"));
                        LayoutExample12.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample12.setVisibility(View.GONE);
                    }

                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextSynonyms12.setText(builder.toString());
                        LayoutSynonyms12.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms12.setVisibility(View.GONE);
                    } JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));

                    if(antonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextAntonyms12.setText(builder.toString());
                        LayoutAntonyms12.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms12.setVisibility(View.GONE);
                    }
                    LayoutDefinitions12.setVisibility(View.VISIBLE);
                }else{
                    LayoutDefinitions12.setVisibility(View.GONE);
                }

                // Meaning 1 wrapper, shown after its slots are set.
                LayoutMeaningsArray1.setVisibility(View.VISIBLE);


            }else{
                LayoutMeaningsArray1.setVisibility(View.GONE);
            }

            // Meaning 2 block, the last one drawn; a fourth or later meaning is not displayed.
            if(meaningsArray.length()>2){
                JSONObject partOfSpeecObj=meaningsArray.getJSONObject(2);
                // partOfSpeech is handled the same way as in the meaning 1 block.
                if(!partOfSpeecObj.getString("partOfSpeech").equals("")){
                    TextPartOfSpeech2.setText(partOfSpeecObj.getString("partOfSpeech"));
                    LayoutPartOfSpeech2.setVisibility(View.VISIBLE);
                }else{
                    LayoutPartOfSpeech2.setVisibility(View.GONE);
                }
                // This block's three definition slots use TextDefinitions2, 21 and 22 and their
                // matching layouts.
                JSONArray definitionsArray= new JSONArray(partOfSpeecObj.getString("definitions"));

                if(definitionsArray.length()>0){
                    JSONObject definitionObj=definitionsArray.getJSONObject(0);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){
                        TextDefinitions2.setText(definitionObj.getString("definition"));
                        LayoutDefinition2.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition2.setVisibility(View.GONE);
                    }

                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){
                        TextExample2.setText(definitionObj.getString("example"));
                        LayoutExample2.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample2.setVisibility(View.GONE);
                    }

                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextSynonyms2.setText(builder.toString());
                        LayoutSynonyms2.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms2.setVisibility(View.GONE);
                    }

                    JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));
                    if(antonymsArray.length()!=0){

                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }

                        TextAntonyms2.setText(builder.toString());
                        LayoutAntonyms2.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms2.setVisibility(View.GONE);
                    }
                    LayoutDefinitions2.setVisibility(View.VISIBLE);
                }else{
                    LayoutDefinitions2.setVisibility(View.GONE);
                }

                if(definitionsArray.length()>1){
                    JSONObject definitionObj=definitionsArray.getJSONObject(1);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){
                        TextDefinitions21.setText(definitionObj.getString("definition"));
                        LayoutDefinition21.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition21.setVisibility(View.GONE);
                    }

                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){
                        TextExample21.setText(definitionObj.getString("example"));
                        LayoutExample21.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample21.setVisibility(View.GONE);
                    }

                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){
                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextSynonyms21.setText(builder.toString());
                        LayoutSynonyms21.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms21.setVisibility(View.GONE);
                    }

                    JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));
                    if(antonymsArray.length()!=0){

                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }

                        TextAntonyms21.setText(builder.toString());
                        LayoutAntonyms21.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms21.setVisibility(View.GONE);
                    }

                    LayoutDefinitions21.setVisibility(View.VISIBLE);

                }else{
                    LayoutDefinitions21.setVisibility(View.GONE);
                }

                if(definitionsArray.length()>2){
                    JSONObject definitionObj=definitionsArray.getJSONObject(2);
                    if(!definitionObj.isNull("definition") && !definitionObj.getString("definition").equals("")){
                        TextDefinitions22.setText(definitionObj.getString("definition"));
                        LayoutDefinition22.setVisibility(View.VISIBLE);
                    }else{
                        LayoutDefinition22.setVisibility(View.GONE);
                    }

                    if(!definitionObj.isNull("example") && !definitionObj.getString("example").equals("")){
                        TextExample22.setText(definitionObj.getString("example"));
                        LayoutExample22.setVisibility(View.VISIBLE);
                    }else{
                        LayoutExample22.setVisibility(View.GONE);
                    }

                    JSONArray synonymsArray= new JSONArray(definitionObj.getString("synonyms"));

                    if(synonymsArray.length()!=0){

                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<synonymsArray.length();i++){
                            myArray.add(synonymsArray.getString(i));
                        }

                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }

                        TextSynonyms22.setText(builder.toString());
                        LayoutSynonyms22.setVisibility(View.VISIBLE);
                    }else{
                        LayoutSynonyms22.setVisibility(View.GONE);
                    }

                    JSONArray antonymsArray= new JSONArray(definitionObj.getString("antonyms"));

                    if(antonymsArray.length()!=0){

                        ArrayList<String> myArray = new ArrayList<String>();
                        for(int i=0; i<antonymsArray.length();i++){
                            myArray.add(antonymsArray.getString(i));
                        }
                        StringBuilder builder = new StringBuilder();
                        for(String s : myArray) {
                            builder.append(s + ", ");
                        }
                        TextAntonyms22.setText(builder.toString());
                        LayoutAntonyms22.setVisibility(View.VISIBLE);
                    }else{
                        LayoutAntonyms22.setVisibility(View.GONE);
                    }
                    LayoutDefinitions22.setVisibility(View.VISIBLE);
                }else{
                    LayoutDefinitions22.setVisibility(View.GONE);
                }

                LayoutMeaningsArray2.setVisibility(View.VISIBLE);

            }else{
                LayoutMeaningsArray2.setVisibility(View.GONE);
            }


            // The progress bar is hidden once every section is drawn. An exception earlier in the
            // try block skips this line; the catch hides it instead and says so.
            progressBar.setVisibility(View.GONE);
            // isError is true here when dictionaryCall failed but data still held an earlier
            // object, which has just been redrawn. Clearing the flag keeps the next successful
            // lookup from repeating the message.
            if (isError){
                isError=false;
                TranslateItem.checkActivity(AllLanguageMyDicScreen.this, "Sorry! No definitions found try another word");
            }
        }catch (Exception e){
            progressBar.setVisibility(View.GONE);
            TranslateItem.checkActivity(AllLanguageMyDicScreen.this, "Server issue\nPlease try again");
        }
    }

    /**
     * Fetches the entry for singleWord and keeps the first element of the returned JSON array in
     * data; on a read or parse failure it sets isError instead. It does blocking network I/O and
     * is called from the task's doInBackground in searchId.
     */
    public void dictionaryCall(){

        URL url = null;

        try {
            // singleWord, already trimmed in searchId, is percent-encoded after dictionaryLink.
            url = new URL(TranslateItem.dictionaryLink + Uri.encode(singleWord));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        HttpURLConnection finalUrlConnection = null;
        try {
            // openConnection does not contact the server yet; it only prepares a connection for
            // url.
            finalUrlConnection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The Accept header must be set before getInputStream, because that call is what actually
        // sends the request.
        finalUrlConnection.setRequestProperty("Accept","application/json");

        String line = null;

        try {
            // getInputStream throws an IOException when the response status is 400 or higher, so
            // such responses land in the catch below and set isError. The reader decodes with the
            // platform default charset.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(finalUrlConnection.getInputStream()));
            // Each non-empty line must hold a complete JSON array; when several lines parse, data
            // ends up holding the first element of the last one.
            while ((line = bufferedReader.readLine()) != null){
                if (!line.isEmpty()){
                    JSONArray jsonArray = new JSONArray(line);
                    // Only index 0 is kept. getJSONObject throws a JSONException for an empty
                    // array, which counts as an error.
                    data = jsonArray.getJSONObject(0);
                }else{
                    // An empty line shows a short toast and leaves data untouched.
                    Toast.makeText(this, "Server down please try again", Toast.LENGTH_SHORT).show();
                }
            }
            bufferedReader.close();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // data is not cleared here, so onPostExecute still sees the previous word's object, or
            // null if no lookup has succeeded yet, which it answers with the not-found message.
            isError=true;
        }

        // The connection is released whether or not reading succeeded, because the catch above
        // does not return.
        finalUrlConnection.disconnect();
    }

    /**
     * Back goes through the interstitial when one is loaded: the activity finishes only after the
     * ad is dismissed, at which point the shared ad is nulled and a new one is requested. With no
     * loaded ad, it finishes at once and starts loading one for later screens.
     */
    @Override
    public void onBackPressed() {
        if (AdManager.mInterstitialAd != null) {
            AdManager.mInterstitialAd.show(this);
            AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The static field is nulled before LoadInterstitial, so every null check in
                    // this class treats the ad as gone until the field is set again.
                    AdManager.mInterstitialAd = null;
                    AdManager.LoadInterstitial(AllLanguageMyDicScreen.this);
                    finish();
                }
            });
        } else {
            finish();
            if(AdManager.mInterstitialAd==null) {
                AdManager.LoadInterstitial(this);
            }
        }
    }


    /**
     * Each handled view plays the press_btn animation, and its action runs in onAnimationEnd, so a
     * tap takes effect only once the animation finishes. The default case returns before the
     * shared tail, so views with other ids neither animate nor act. This also guarantees that
     * animation and animationListener are assigned on every path that reaches the tail.
     */
    @Override
    public void onClick(View view) {
        Animation animation;
        Animation.AnimationListener animationListener;
        switch (view.getId()){

            case R.id.back_screen:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animationListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Same ad-then-finish sequence as onBackPressed, run only after the press
                        // animation ends.
                        if (AdManager.mInterstitialAd != null) {
                            AdManager.mInterstitialAd.show(AllLanguageMyDicScreen.this);
                            AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdManager.mInterstitialAd = null;
                                    AdManager.LoadInterstitial(AllLanguageMyDicScreen.this);
                                    finish();
                                }
                            });
                        } else {
                            finish();
                            if(AdManager.mInterstitialAd==null) {
                                AdManager.LoadInterstitial(AllLanguageMyDicScreen.this);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                };
                break;
            case R.id.clear_all_text:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animationListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing is skipped when the icon is already hidden. Setting the text to
                        // empty also fires the text watcher, which hides the icon on its own.
                        if (ClearAllText.getVisibility() == View.VISIBLE){
                            WordID.setText("");
                            ClearAllText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                };
                break;
            case R.id.search_id:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animationListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The keyboard is hidden before any check, so it closes even when the
                        // search is refused.
                        TranslateItem.hideKeyBoard(AllLanguageMyDicScreen.this,WordID);

                        // Whitespace-only input counts as empty, which matches the trim applied in
                        // searchId.
                        if(TextUtils.isEmpty(WordID.getText().toString().trim())){
                            TranslateItem.checkActivity(AllLanguageMyDicScreen.this, "First enter single word.");
                        }else{
                            // Without a connection, the search does not start and AdCounter does
                            // not advance.
                            if (TranslateItem.isConnectToInternet(AllLanguageMyDicScreen.this)) {
                                // Show an interstitial on every fifth search before running it
                                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                    AdManager.mInterstitialAd.show(AllLanguageMyDicScreen.this);
                                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            AdManager.mInterstitialAd = null;
                                            AdManager.LoadInterstitial(AllLanguageMyDicScreen.this);
                                            // The search starts only after the ad is dismissed, so
                                            // the progress bar appears at that point.
                                            searchId();
                                        }
                                    });
                                } else {
                                    searchId();
                                    if(AdManager.mInterstitialAd==null) {
                                        AdManager.LoadInterstitial(AllLanguageMyDicScreen.this);
                                    }
                                }
                                // The counter advances on both paths, so if no ad was loaded at a
                                // multiple of 5, the next chance to show one is the following
                                // multiple.
                                AdManager.AdCounter++;
                            } else {
                                TranslateItem.checkActivity(AllLanguageMyDicScreen.this, "Please Check your Internet Connection");
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                };
                break;
            default:
                return;
        }
        // The listener is attached before the animation starts, so onAnimationEnd fires for this
        // run.
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

    /**
     * Binds every view field by id, relaxes the thread policy, shows the banner, adds the text
     * watcher and registers click handling. Every id must exist in
     * activity_all_language_my_dic_screen, because findViewById returns null otherwise and the
     * first use of that field throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_language_my_dic_screen);

        WordID = findViewById(R.id.word_id);
        ClearAllText = findViewById(R.id.clear_all_text);
        // The search button is needed only to register the click listener, so it is kept in a
        // local variable.
        RelativeLayout searchButton = findViewById(R.id.search_id);
        progressBar = findViewById(R.id.progress_bar);
        BackScreen = findViewById(R.id.back_screen);

        TextWord = findViewById(R.id.text_word);
        TextPhonetic = findViewById(R.id.text_phonetic);
        TextOrigin = findViewById(R.id.text_origin);

        // The ids follow the same numbering as the fields: meaning position first, definition
        // position second.
        LayoutMeaningsArray0=findViewById(R.id.layout_meanings0);
        LayoutMeaningsArray1=findViewById(R.id.layout_meanings1);
        LayoutMeaningsArray2=findViewById(R.id.layout_meanings2);

        LayoutDefinitions0=findViewById(R.id.layout_definitions0);
        LayoutDefinitions01=findViewById(R.id.layout_definitions01);
        LayoutDefinitions02=findViewById(R.id.layout_definitions02);

        LayoutDefinitions1=findViewById(R.id.layout_definitions1);
        LayoutDefinitions11=findViewById(R.id.layout_definitions11);
        LayoutDefinitions12=findViewById(R.id.layout_definitions12);

        LayoutDefinitions2=findViewById(R.id.layout_definitions2);
        LayoutDefinitions21=findViewById(R.id.layout_definitions21);
        LayoutDefinitions22=findViewById(R.id.layout_definitions22);

        TextPartOfSpeech0=findViewById(R.id.text_partOfSpeech0);
        TextDefinitions0=findViewById(R.id.text_definitions0);
        TextExample0=findViewById(R.id.text_example0);
        TextSynonyms0=findViewById(R.id.text_synonyms0);
        TextAntonyms0=findViewById(R.id.text_antonyms0);

        TextDefinitions01=findViewById(R.id.text_definitions01);
        TextExample01=findViewById(R.id.text_example01);
        TextSynonyms01=findViewById(R.id.text_synonyms01);
        TextAntonyms01=findViewById(R.id.text_antonyms01);

        TextDefinitions02=findViewById(R.id.text_definitions02);
        TextExample02=findViewById(R.id.text_example02);
        TextSynonyms02=findViewById(R.id.text_synonyms02);
        TextAntonyms02=findViewById(R.id.text_antonyms02);

        TextPartOfSpeech1=findViewById(R.id.text_partOfSpeech1);
        TextDefinitions1=findViewById(R.id.text_definitions1);
        TextExample1=findViewById(R.id.text_example1);
        TextSynonyms1=findViewById(R.id.text_synonyms1);
        TextAntonyms1=findViewById(R.id.text_antonyms1);

        TextDefinitions11=findViewById(R.id.text_definitions11);
        TextExample11=findViewById(R.id.text_example11);
        TextSynonyms11=findViewById(R.id.text_synonyms11);
        TextAntonyms11=findViewById(R.id.text_antonyms11);

        TextDefinitions12=findViewById(R.id.text_definitions12);
        TextExample12=findViewById(R.id.text_example12);
        TextSynonyms12=findViewById(R.id.text_synonyms12);
        TextAntonyms12=findViewById(R.id.text_antonyms12);

        TextPartOfSpeech2=findViewById(R.id.text_partOfSpeech2);
        TextDefinitions2=findViewById(R.id.text_definitions2);
        TextExample2=findViewById(R.id.text_example2);
        TextSynonyms2=findViewById(R.id.text_synonyms2);
        TextAntonyms2=findViewById(R.id.text_antonyms2);

        TextDefinitions21=findViewById(R.id.text_definitions21);
        TextExample21=findViewById(R.id.text_example21);
        TextSynonyms21=findViewById(R.id.text_synonyms21);
        TextAntonyms21=findViewById(R.id.text_antonyms21);

        TextDefinitions22=findViewById(R.id.text_definitions22);
        TextExample22=findViewById(R.id.text_example22);
        TextSynonyms22=findViewById(R.id.text_synonyms22);
        TextAntonyms22=findViewById(R.id.text_antonyms22);

        LayoutPartOfSpeech0=findViewById(R.id.partOfSpeech0_layout);
        LayoutDefinition0=findViewById(R.id.definition0_layout);
        LayoutExample0=findViewById(R.id.example0_layout);
        LayoutSynonyms0=findViewById(R.id.synonyms0_layout);
        LayoutAntonyms0=findViewById(R.id.antonyms0_layout);

        LayoutDefinition01=findViewById(R.id.definition01_layout);
        LayoutExample01=findViewById(R.id.example01_layout);
        LayoutSynonyms01=findViewById(R.id.synonyms01_layout);
        LayoutAntonyms01=findViewById(R.id.antonyms01_layout);

        LayoutDefinition02=findViewById(R.id.definition02_layout);
        LayoutExample02=findViewById(R.id.example02_layout);
        LayoutSynonyms02=findViewById(R.id.synonyms02_layout);
        LayoutAntonyms02=findViewById(R.id.antonyms02_layout);

        LayoutPartOfSpeech1=findViewById(R.id.partOfSpeech1_layout);
        LayoutDefinition1=findViewById(R.id.definition1_layout);
        LayoutExample1=findViewById(R.id.example1_layout);
        LayoutSynonyms1=findViewById(R.id.synonyms1_layout);
        LayoutAntonyms1=findViewById(R.id.antonyms1_layout);

        LayoutDefinition11=findViewById(R.id.definition11_layout);
        LayoutExample11=findViewById(R.id.example11_layout);
        LayoutSynonyms11=findViewById(R.id.synonyms11_layout);
        LayoutAntonyms11=findViewById(R.id.antonyms11_layout);

        LayoutDefinition12=findViewById(R.id.definition12_layout);
        LayoutExample12=findViewById(R.id.example12_layout);
        LayoutSynonyms12=findViewById(R.id.synonyms12_layout);
        LayoutAntonyms12=findViewById(R.id.antonyms12_layout);

        LayoutPartOfSpeech2=findViewById(R.id.partOfSpeech2_layout);
        LayoutDefinition2=findViewById(R.id.definition2_layout);
        LayoutExample2=findViewById(R.id.example2_layout);
        LayoutSynonyms2=findViewById(R.id.synonyms2_layout);
        LayoutAntonyms2=findViewById(R.id.antonyms2_layout);

        LayoutDefinition21=findViewById(R.id.definition21_layout);
        LayoutExample21=findViewById(R.id.example21_layout);
        LayoutSynonyms21=findViewById(R.id.synonyms21_layout);
        LayoutAntonyms21=findViewById(R.id.antonyms21_layout);

        LayoutDefinition22=findViewById(R.id.definition22_layout);
        LayoutExample22=findViewById(R.id.example22_layout);
        LayoutSynonyms22=findViewById(R.id.synonyms22_layout);
        LayoutAntonyms22=findViewById(R.id.antonyms22_layout);

        // permitAll switches off StrictMode's checks on the thread running onCreate, the main
        // thread, so disk and network access there is no longer flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        RelativeLayout bannerContainer = findViewById(R.id.banner_container);
        // Whatever ShowBanner returns is kept for the lifecycle methods, which skip it when it is
        // null.
        adView = AdManager.ShowBanner(this, bannerContainer);

        WordID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int start1, int start2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // && binds tighter than ||, so the icon hides when s equals "" or when an edit
                // starting at 0 inserts anything but one character and leaves the field empty.
                // Deleting the last letter (start 0, count 0, length 0) or setText("") hides it;
                // typing a first letter (count 1, length 1) shows it.
                if (s.equals("") || start <= 0 && count != 1 && s.length() == 0) {
                    ClearAllText.setVisibility(View.GONE);
                } else {
                    ClearAllText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All three views share this activity as their listener, and onClick switches on their
        // ids.
        BackScreen.setOnClickListener(this);
        ClearAllText.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    /**
     * Shows the progress bar, stores the trimmed input in singleWord and runs dictionaryCall
     * through a BackgroundTask. Its onPostExecute then chooses between the not-found message, a
     * server message and DictionaryDetails. singleWord is set before execute, so the background
     * call reads the word shown at the moment of the tap.
     */
    public void searchId() {

        progressBar.setVisibility(View.VISIBLE);
        singleWord = WordID.getText().toString().trim();

        BackgroundTask backgroundTask = new BackgroundTask(this) {
            @Override
            public void doInBackground() {
                // Only the network fetch and parse happen here; every view change is left to
                // onPostExecute and DictionaryDetails.
                dictionaryCall();
            }

            @Override
            public void onPostExecute() {
                // data is null only when no lookup has parsed yet. isError is reset here because
                // DictionaryDetails, which normally clears it, is not called on this path.
                if (data == null) {
                    isError=false;
                    progressBar.setVisibility(View.GONE);
                    TranslateItem.checkActivity(AllLanguageMyDicScreen.this, "Sorry! No definitions found try another word");
                    return;
                }
                try {
                    // A missing "word" key throws JSONException; the catch below then hides the
                    // progress bar and says so.
                    if (!data.getString("word").equals("")) {
                        DictionaryDetails();
                    } else {
                        // An empty word in the response is reported as a server issue, and the
                        // input field is cleared.
                        TranslateItem.checkActivity(AllLanguageMyDicScreen.this, "Server issue\nPlease try again");
                        WordID.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    TranslateItem.checkActivity(AllLanguageMyDicScreen.this, "Server issue\nPlease try again");
                }
            }
        };
        // A new task object is created for each search, so each tap gets its own callbacks.
        backgroundTask.execute();
    }

    /**
     * Pauses the banner while the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the banner paused in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroys the banner once the activity goes away, so it stops its work with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
