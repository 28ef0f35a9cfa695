package app.translate;

/**
 * Plain holder with public, unvalidated fields; the constructor stores its three arguments as
 * given.
 */
public final class CountrySelection {
    public int Country;
    public String CountryText;
    public int Position;

    public CountrySelection(int i, String str, int i2) {
        this.Country = i;
        this.CountryText = str;
        this.Position = i2;
    }
}
