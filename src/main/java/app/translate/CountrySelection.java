/*
 * Plain holder pairing a country number and its display text with a position; the constructor only
 * copies its three arguments.
 */
package app.translate;

public final class CountrySelection {
    public int Country;
    public String CountryText;
    public int Position;

    public CountrySelection(int country, String countryText, int position) {
        this.Country = country;
        this.CountryText = countryText;
        this.Position = position;
    }
}
