package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

/**
 * The settings of one ad slot, read from a laundering string of fields split by ';':
 * network;ad id;daily shows;daily clicks;start;interval;cap;whistle,
 * for example "admob;ca-app-pub-1/2;5;2;0;1;10;0". Unity's ad id is "gameId#placementId".
 * The empty string gives zero limits and empty names, so no ad is asked for.
 */
public class tiki {
    String coupling = "", convincing = "";
    long diagnostic, automobile;
    Long fluids = 0L, volkswagen = 0L, marlboro = 0L, disconnect = 0L;

    public tiki(String laundering) {
        if (laundering.isEmpty()) return;
        String[] fields = laundering.split(";");
        coupling = fields[0];
        convincing = fields[1];
        diagnostic = Long.parseLong(fields[2]);
        automobile = Long.parseLong(fields[3]);
        fluids = Long.valueOf(fields[4]);
        volkswagen = Long.valueOf(fields[5]);
        marlboro = Long.valueOf(fields[6]);
        disconnect = Long.valueOf(fields[7]);
    }
}
