/*
 * Base builder whose cloneBuilder and clone are final and always throw
 * UnsupportedOperationException, so no subclass can be cloned through either method.
 */
package app.data;

public abstract class UncloneableBase implements MessageBuilder {
    @Override
    public final MessageBuilder cloneBuilder() {
        throw new UnsupportedOperationException("clone() should be implemented by subclasses.");
    }

    @Override
    public final Object clone() {
        throw new UnsupportedOperationException("clone() should be implemented by subclasses.");
    }
}
