/*
 * Callback pair for a data fetch: a response with a message, or an error message.
 */
package com.zalronix.forensicscience;

import com.zalronix.forensicscience.Models.APIResponse;

public interface OnFetchDataListener {
    void onFetchData(APIResponse apiResponse,String message);
    void onError(String message);
}
