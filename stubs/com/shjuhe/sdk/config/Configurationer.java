// Stand-in for the aggregator SDK's configuration: the channel's settings, read from channel_conf.json.
package com.shjuhe.sdk.config;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer {

    private final JSONObject conf;

    private Configurationer(JSONObject conf) {
        this.conf = conf;
    }

    public static Configurationer getChannelConf() throws JSONException {
        InputStream in = Configurationer.class.getResourceAsStream("/channel_conf.json");
        return new Configurationer(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
    }

    /** Throws JSONException for a key that the configuration lacks. */
    public Object getValue(String key) throws JSONException {
        return conf.get(key);
    }
}
