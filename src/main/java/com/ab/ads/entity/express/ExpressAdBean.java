package com.ab.ads.entity.express;

import java.io.Serializable;

/** The template (express) data of an ad, read from the server's unit answer. */
public class ExpressAdBean implements Serializable {
}
