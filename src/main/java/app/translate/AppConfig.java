package app.translate;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options shared by every flag image.
 */
public final class AppConfig {
    private AppConfig() {
    }

    public static RequestOptions getRequestOptions() {
        return new RequestOptions().centerCrop();
    }
}
