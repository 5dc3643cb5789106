package com.zalronix.forensicscience;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.forensicscience.Models.APIResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Looks a word up in the dictionary service over HTTP on a background thread and hands the first
 * entry to the listener on the main thread. The service's address is the dictionary_base_url
 * setting; the system property dictionary.base_url, when set, points it elsewhere.
 */
public class RequestManager {

    private final String baseUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestManager(Context context) {
        // The system property wins over the resource. The word is appended directly, so the base
        // address must end where the word goes.
        baseUrl = System.getProperty("dictionary.base_url", context.getString(R.string.dictionary_base_url));
    }

    /**
     * An unknown word (HTTP 404) gives onFetchData with a null response; any other failure gives
     * onError.
     */
    public void getWordMeaning(OnFetchDataListener listener, String word) {
        // The request runs off the main thread; every listener call is posted back to it through
        // mainHandler.
        new Thread(() -> {
            try {
                // The word is URL-encoded as UTF-8, e.g. "ice cream" becomes "ice+cream".
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + URLEncoder.encode(word, "UTF-8")).openConnection();
                // Reading the message performs the request; it is kept so both the 404 path and
                // the success path pass it on.
                String message = connection.getResponseMessage();
                // An unknown word is reported as data with a null response, not as an error.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    mainHandler.post(() -> listener.onFetchData(null, message));
                    return;
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // The service answers with a list of entries; only the first is handed on.
                    List<APIResponse> entries = new Gson().fromJson(reader, new TypeToken<List<APIResponse>>() {}.getType());
                    mainHandler.post(() -> listener.onFetchData(entries.get(0), message));
                }
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> listener.onError("Request Failed!"));
            }
        }).start();
    }
}
