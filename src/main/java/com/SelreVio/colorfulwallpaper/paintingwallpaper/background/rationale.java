package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

/** The remote database record: the config version desc and the config nauka. */
public class rationale {
    public long desc;
    public ramkumar nauka;
}
