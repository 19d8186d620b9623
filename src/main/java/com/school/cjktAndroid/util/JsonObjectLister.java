/*
 * Declares a callback that receives either a parsed JSON array or a single string.
 */
package com.school.cjktAndroid.util;

import org.json.JSONArray;

public interface JsonObjectLister {
    public void jsonArray(JSONArray array);

    public void Stringlist(String string);
}
