package com.ab.ads.abadimpl;

/** Holder of a GDT ad's listeners; this version keeps none. */
public class ListenerHolder {
}
