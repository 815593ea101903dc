package com.brasadex.took.ads;

import org.json.JSONObject;

/**
 * The JSON object that DeviceInfoCollector fills; JSONObject does all the work.
 */
public class RequestJson extends JSONObject {
}
