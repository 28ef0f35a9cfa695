/* Stand-in for ML Kit text recognition (the served library cannot run here): the bitmap is read by
 * Debian's tesseract (English); README. */
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What was read: the whole text and its blocks (paragraphs, as tesseract separates them). */
public class Text {
    private final String text;
    private final List<TextBlock> textBlocks = new ArrayList<>();

    Text(String output) {
        List<String> paragraphs = new ArrayList<>();
        for (String paragraph : output.split("\\n\\s*\\n")) {
            if (!paragraph.trim().isEmpty()) {
                paragraphs.add(paragraph.trim());
                textBlocks.add(new TextBlock(paragraph.trim()));
            }
        }
        text = String.join("\n", paragraphs);
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(textBlocks);
    }

    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
