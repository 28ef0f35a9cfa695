/*
 * Keyed transform producing a resource from another plus target width and height.
 */
package app.option;

import android.content.Context;

import engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
