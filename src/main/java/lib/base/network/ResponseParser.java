/*
 * Turns server JSON replies into typed response objects. handleError copies each reply's
 * error_code and msg into the response first, and the payload is read only when the code equals
 * STATUS_OK. Helpers select data, data as an array, or data.list. The public parse methods pass
 * that result to the inherited fillList, fillItem and toList to build models. The data helpers
 * parse the raw string twice: once for the status and once for the payload.
 */
package lib.base.network;

import java.util.ArrayList;
import java.util.List;

import lib.base.item.net.NElem;
import lib.base.model.Banner;
import lib.base.model.order.OP;
import lib.base.model.order.Order;
import lib.base.network.resp.OSResp;
import lib.base.network.resp.base.ItemResponse;
import lib.base.network.resp.base.ListResponse;
import lib.ys.model.EnumsModel;
import lib.ys.network.resp.BaseRespParser;
import lib.ys.network.resp.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser extends BaseRespParser {
    /**
     * Code 0 means success; ItemResponse, ListResponse and ListResponseGroup all return it as
     * their success code.
     */
    public @interface StatusCodes {
        int STATUS_OK = 0;
        int STATUS_UNKNOWN_ERROR = -1000;
    }

    public @interface ResponseKeys {
        String LIST = "list";
        String BANNER_INFO = "banner_info";
        String CITY_INFO = "city_info";
        String USER = "user";
        String TAIL = "tail";
        String TITLE = "title";
    }

    public @interface ErrorKeys {
        String ERROR_CODE = "error_code";
        String MSG = "msg";
        String DATA = "data";
    }

    /**
     * Returns true when the code is not 0. A reply without error_code gets -1000 and so counts as
     * failed: {"msg":"x"} gives -1000 and true, while {"error_code":0} gives 0 and false. new
     * JSONObject throws JSONException if str is not a JSON object.
     */
    private static boolean handleError(String str, BaseResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        // parse status code
        int status = jsonObject.has(ErrorKeys.ERROR_CODE) ?
                getInt(jsonObject,
                        ErrorKeys.ERROR_CODE)
                : StatusCodes.STATUS_UNKNOWN_ERROR;
        response.setCode(status);
        // parse status desc
        String msg = getString(jsonObject, ErrorKeys.MSG);
        response.setMsg(msg);
        // return true if something is wrong
        return status != StatusCodes.STATUS_OK;
    }

    /**
     * Returns null on any non-zero code. optJSONObject also gives null when data is absent or is
     * not an object.
     */
    protected static JSONObject parseDataObject(String str, BaseResponse response) throws
            JSONException {
        return handleError(str, response) ? null
                :
                new JSONObject(str).optJSONObject(ErrorKeys.DATA);
    }

    /**
     * Same rule as parseDataObject, but reads data as an array.
     */
    protected static JSONArray parseDataArray(String str, BaseResponse response) throws
            JSONException {
        return handleError(str, response) ? null
                : new JSONObject(str)
                .optJSONArray(ErrorKeys.DATA);
    }

    /**
     * Reads the list array under data, e.g. {"error_code":0,"data":{"list":[...]}}. On error,
     * dataObj is null and is passed to getJSONArray as it is.
     */
    protected static JSONArray parseListArray(String str, BaseResponse response) throws
            JSONException {
        JSONObject dataObj = parseDataObject(str, response);
        return getJSONArray(dataObj, ResponseKeys.LIST);
    }

    /**
     * Sets only the code and msg; no payload is read, even on success.
     */
    public static ItemResponse<String> parseStatus(String str) throws JSONException {
        ItemResponse<String> response = new ItemResponse<>();
        handleError(str, response);
        return response;
    }

    /**
     * data is read as a string only on success; on failure the response keeps just the code and
     * msg.
     */
    public static ItemResponse<String> parseStringData(String str) throws JSONException {
        ItemResponse<String> response = new ItemResponse<>();
        if (!handleError(str, response)) {
            response.setData(getString(new JSONObject(str), ErrorKeys.DATA));
        }
        return response;
    }

    /**
     * Each entry of data.banner_info becomes a Banner through fillList.
     */
    public static ListResponse<Banner> parseBanners(String str) throws
            JSONException {
        ListResponse<Banner> response = new ListResponse<>();
        JSONObject data = parseDataObject(str, response);
        fillList(Banner.class, response,
                getJSONArray(data, ResponseKeys.BANNER_INFO));
        return response;
    }

    /**
     * Copies every single-valued key through getValue, turns option into a list of NElem through
     * toList, and parses each child of list by calling parseElem again, so the nesting depth
     * follows the JSON.
     */
    protected static NElem parseElem(JSONObject json) throws JSONException {
        NElem elem = new NElem();
        for (NElem.ElemKey key : NElem.ElemKey.values()) {
            if (!key.isMultiValued()) {
                elem.put(key, getValue(
                        json, key));
            }
        }
        List<NElem> options = toList(NElem.class, getJSONArray(
                json, NElem.ElemKey.option));
        elem.put(NElem.ElemKey.option, options);
        JSONArray array = getJSONArray(
                json, NElem.ElemKey.list);
        // The list key is put only when the JSON has a list array, while option is always put.
        if (array != null) {
            List<NElem> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(parseElem(array.getJSONObject(i)));
            }
            elem.put(NElem.ElemKey.list, list);
        }
        return elem;
    }

    /**
     * data.list holds groups, and each group is an array of orders. In a group, an order with
     * view_type 1 starts a new main order, and each later order with any other view_type becomes a
     * sub-order of the latest main. [[A(1),B(2),C(1),D(2)]] gives A with [B] and C with [D];
     * [[B(2),A(1)]] gives only A.
     */
    public static ListResponse<Order> parseOrders(String str) throws JSONException {
        ListResponse<Order> response = new ListResponse<>();
        JSONArray orderArray = parseListArray(str,
                response);
        List<Order> orders = null;
        if (orderArray != null) {
            orders = new ArrayList<>();
            for (int i = 0; i < orderArray.length(); i++) {
                JSONArray subOrderArray = orderArray.optJSONArray(i);
                // Entries of data.list that are not arrays are skipped.
                if (subOrderArray == null) {
                    continue;
                }
                List<Order> subOrders = toList(Order.class, subOrderArray);
                Order mainOrder = null;
                for (Order subOrder : subOrders) {
                    if (subOrder.getInt(
                            Order.OrderField.view_type) == 1) {
                        mainOrder = subOrder;
                        orders.add(mainOrder);
                    } else if (mainOrder != null) {
                        mainOrder.addSubOrder(subOrder);
                    }
                }
            }
        }
        // When orderArray is null, the list set here is null rather than empty.
        response.setList(orders);
        return response;
    }

    /**
     * Fills the OP list from data.list and stores data.order_desc as an extra field on the same
     * response.
     */
    public static OSResp parseOrderResponse(String str) throws JSONException {
        OSResp response = new OSResp();
        JSONObject data = parseDataObject(str, response);
        fillList(OP.class, response,
                getJSONArray(data, OSResp.OSRespField.list.name()));
        String orderDesc = getString(data,
                OSResp.OSRespField.order_desc);
        response.put(OSResp.OSRespField.order_desc,
                orderDesc);
        return response;
    }

    /**
     * Builds one item of type clz from the whole data object.
     */
    public static <T extends EnumsModel> ItemResponse<T>
    parseItems(String str, Class<T> clz) throws JSONException {
        ItemResponse<T> response = new ItemResponse<>();
        JSONObject dataObj = parseDataObject(str, response);
        fillItem(clz, response, dataObj);
        return response;
    }

    /**
     * Like parseItems, but reads the object at data.<fieldName>; e.g. fieldName "user" reads
     * data.user.
     */
    public static <T extends EnumsModel> ItemResponse<T>
    parseItemsAt(String str, Class<T> clz, String fieldName) throws JSONException {
        ItemResponse<T> response = new ItemResponse<>();
        JSONObject dataObj = parseDataObject(str, response);
        dataObj = getJSONObject(dataObj, fieldName);
        fillItem(clz, response, dataObj);
        return response;
    }

    /**
     * Builds a list of clz items from data.list.
     */
    public static <T extends EnumsModel> ListResponse<T>
    parseItemGroup(String str, Class<T> clz) throws JSONException {
        ListResponse<T> response = new ListResponse<>();
        JSONArray itemArray = parseListArray(str, response);
        fillList(clz, response, itemArray);
        return response;
    }

}
