/* Stand-in for the image cropper library (not served from Maven Central): its activity decodes the
 * source image and returns it, saved to a file, as the crop result; README. */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines { OFF, ON_TOUCH, ON }
}
