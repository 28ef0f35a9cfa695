/*
 * Sends one GET request with the source language, the target language and the text as query
 * parameters, and returns the response body read as UTF-8. Errors are never thrown: a non-200
 * status or any exception becomes a string that starts with the EXCEPTION marker.
 */
package app.translate;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the translation server (TranslateItem.textTranslationUrl) for a translation. Called on a
 * worker thread; any failure comes back as a string holding "EXCEPTION:", which callers drop.
 */
public final class TranslateApi {
    private TranslateApi() {
    }

    public static String translate(String text, String toLang, String fromLang) {
        try {
            // The Uri builder percent-encodes each value, so spaces or ampersands in the text stay
            // inside the q parameter.
            String link = Uri.parse(TranslateItem.textTranslationUrl).buildUpon()
                    .appendQueryParameter("sl", fromLang)
                    .appendQueryParameter("tl", toLang)
                    .appendQueryParameter("q", text)
                    .build().toString();
            HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            try {
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    return "EXCEPTION: HTTP " + status;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // With a non-empty buffer, read returns at least one byte or -1 at the end of
                    // the stream, so the loop stops only at the end.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            } finally {
                // Runs after both the early status return and the body read, so the connection is
                // released either way.
                connection.disconnect();
            }
        } catch (Exception e) {
            return "EXCEPTION: " + e;
        }
    }
}
