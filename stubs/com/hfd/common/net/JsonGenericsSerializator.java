// Stand-in for the maker's base library (com.hfd.common), which no registry serves.
package com.hfd.common.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonGenericsSerializator {
    private final Gson gson = new Gson();

    public <T> T transform(String response, Type type) {
        return gson.fromJson(response, type);
    }
}
