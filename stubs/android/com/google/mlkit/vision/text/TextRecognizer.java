/* Stand-in for ML Kit text recognition (the served library cannot run here): the bitmap is read by
 * Debian's tesseract (English); README. */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TextRecognizer {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    TextRecognizer() {
    }

    /** Reads the image on a worker thread; the task fails if tesseract cannot run. */
    public Task<Text> process(InputImage image) {
        return Tasks.call(WORKER, () -> new Text(tesseract(image.getBitmapInternal())));
    }

    private static String tesseract(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("recognize", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed: " + process.exitValue());
            }
            return out;
        } finally {
            png.delete();
        }
    }
}
