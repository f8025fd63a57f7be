/*
 * Captures the generic type LinkedList of UploadFileBean so that Gson can rebuild the saved task
 * queue of UploadFileJobIntentService.
 */
package com.pelvario.ttb.service;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class JobQueueTypeToken extends TypeToken<LinkedList<UploadFileBean>> {
    final UploadFileJobIntentService service;
    JobQueueTypeToken(UploadFileJobIntentService service) {
        this.service = service;
    }
}
