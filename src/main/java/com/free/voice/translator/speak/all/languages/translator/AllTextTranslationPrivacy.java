/*
 * Shows the privacy policy page in a full-screen WebView under a toolbar whose up arrow acts as
 * back. While the page loads, the toolbar reads "Loading..." and a progress bar is visible; both
 * end when progress reaches 100.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AllTextTranslationPrivacy extends AppCompatActivity {

    private WebView privacy_policy;
    private Toolbar toolbar;
    private ProgressBar progressBar_policy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_all_text_translation_privacy);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        progressBar_policy = findViewById(R.id.progressBar_policy);
        privacy_policy = findViewById(R.id.privacy_policy);
        privacy_policy.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // another app.
        privacy_policy.setWebViewClient(new WebViewClient());
        privacy_policy.loadUrl("https://translator-apps.example/privacypolicy.html");
        privacy_policy.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                toolbar.setTitle("Loading...");
                // Activity progress runs from 0 to 10000, so a page progress of 50 becomes 5000.
                AllTextTranslationPrivacy.this.setProgress(newProgress * 100);
                // The bar is hidden only at exactly 100 and is never shown again for later page
                // loads.
                if (newProgress == 100) {
                    toolbar.setTitle(R.string.app_name);
                    progressBar_policy.setVisibility(View.GONE);
                }
            }
        });
    }
}
