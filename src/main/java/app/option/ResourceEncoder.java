/*
 * Encoder for Resource values that also chooses an EncodeStrategy from Options.
 */
package app.option;

import engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
