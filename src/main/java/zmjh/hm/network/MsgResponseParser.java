/*
 * Turns server reply strings into response objects, mostly by passing the string and a model class
 * to the ResponseParser helpers. parseFormItems instead walks the list array itself, picking an
 * item subclass by type and copying fields one by one.
 */
package zmjh.hm.network;

import java.util.ArrayList;
import java.util.List;

import lib.base.item.net.NElem;
import lib.base.item.net.NItem;
import lib.base.network.ResponseParser;
import lib.base.network.resp.base.ItemResponse;
import lib.base.network.resp.base.ListResponse;
import lib.ys.form.FormItemEx.Attr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zmjh.hm.item.net.NItem10;
import zmjh.hm.item.net.NItem8;
import zmjh.hm.model.Msg;
import zmjh.hm.model.Product;
import zmjh.hm.model.Profile;

/**
 * Parses the app's server replies; banners go through ResponseParser.parseBanners.
 */
public class MsgResponseParser extends ResponseParser {

    /**
     * Only error_code and msg.
     */
    public static ItemResponse<String> parseResult(String str) throws JSONException {
        return parseStatus(str);
    }

    public static ItemResponse<Profile> parseProfile(String str) throws JSONException {
        return parseItems(str, Profile.class);
    }

    public static ListResponse<Product> parseProducts(String str) throws JSONException {
        return parseItemGroup(str, Product.class);
    }

    public static ListResponse<Msg> parseMsgList(String str) throws JSONException {
        return parseItemGroup(str, Msg.class);
    }

    /**
     * data.list holds the form's items: type 8 makes an NItem8, type 10 an NItem10, any other an
     * NItem. Each Attr found in an item is put on it, and its option array under Attr.data.
     */
    public static ListResponse<NItem> parseFormItems(String str) throws JSONException {
        ListResponse<NItem> response = new ListResponse<>();
        // May give null; the response then gets a null list, not an empty one.
        JSONArray array = parseListArray(str, response);
        List<NItem> items = null;
        if (array != null) {
            items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                // A missing type reads as 0 and so makes a plain NItem.
                int type = json.optInt(Attr.type.name());
                NItem item = type == 8 ? new NItem8() : (type == 10 ? new NItem10() : new NItem());
                // Only fields whose name matches an Attr constant are copied; any other field in
                // the item JSON is ignored.
                for (Attr key : Attr.values()) {
                    if (json.has(key.name())) {
                        item.put(key, json.get(key.name()));
                    }
                }
                // Runs after the copy loop, so this list replaces any data field copied above.
                item.put(Attr.data, toList(NElem.class, getJSONArray(json, NElem.ElemKey.option)));
                items.add(item);
            }
        }
        response.setList(items);
        return response;
    }
}
