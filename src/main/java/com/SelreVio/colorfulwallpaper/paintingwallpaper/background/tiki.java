package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

/**
 * The settings of one ad slot, read from a laundering string of fields split by ';':
 * network;ad id;daily shows;daily clicks;start;interval;cap;whistle,
 * for example "admob;ca-app-pub-1/2;5;2;0;1;10;0". Unity's ad id is "gameId#placementId".
 * The empty string gives zero limits and empty names, so no ad is asked for.
 */
public class tiki {
    String network = "", adId = "";
    long showLimit, clickLimit;
    Long startFrom = 0L, interval = 0L, cap = 0L, preAdDelay = 0L;

    public tiki(String laundering) {
        if (laundering.isEmpty()) return;
        String[] fields = laundering.split(";");
        network = fields[0];
        adId = fields[1];
        showLimit = Long.parseLong(fields[2]);
        clickLimit = Long.parseLong(fields[3]);
        startFrom = Long.valueOf(fields[4]);
        interval = Long.valueOf(fields[5]);
        cap = Long.valueOf(fields[6]);
        preAdDelay = Long.valueOf(fields[7]);
    }
}
