/* Stand-in for ML Kit text recognition (the served library cannot run here): the bitmap is read by
 * Debian's tesseract (English); README. */
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizer();
    }
}
