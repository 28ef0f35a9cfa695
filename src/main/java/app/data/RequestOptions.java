/*
 * Request options whose setters and copy methods route to the base class. Both setters end in the
 * base putParameter, and every copy goes through clone, which relies on the base copyOptions
 * returning a RequestOptions.
 */
package app.data;

public final class RequestOptions extends BaseOptions {

    @Key private Boolean includeGeoResults;

    @Override
    public final OptionsData setParameter(String fieldName, Object value) {
        super.putParameter(fieldName, value);
        return this;
    }

    @Override
    public final Object clone() {
        return (RequestOptions) super.copyOptions();
    }

    @Override
    public final OptionsData copyInternal() {
        return (RequestOptions) clone();
    }

    @Override
    public final BaseOptions putParameter(String fieldName, Object value) {
        // Calls the local setParameter, which uses super.putParameter, so the two overrides do not
        // recurse into each other.
        setParameter(fieldName, value);
        return this;
    }

    @Override
    public final BaseOptions copyOptions() {
        return (RequestOptions) clone();
    }
}
