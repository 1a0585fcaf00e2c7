package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

/**
 * The app's config: kept as JSON under "blank" and stored remotely inside a rationale.
 * Each laundering string holds the settings of one ad slot, read by tiki.
 */
public class ramkumar {
    public long rolls, resistance, aphrodite, brands, cleaner;
    public String acura, laughs, sediment, peacock;
    public String laundering11, laundering12, laundering21, laundering22,
            laundering31, laundering32, laundering41, laundering42;

    public ramkumar() {
    }
}
