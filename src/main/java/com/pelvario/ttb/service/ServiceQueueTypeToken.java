/*
 * Captures the generic type LinkedList of UploadFileBean so that Gson can rebuild the saved task
 * queue of UploadFileService.
 */
package com.pelvario.ttb.service;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class ServiceQueueTypeToken extends TypeToken<LinkedList<UploadFileBean>> {
        final UploadFileService service;
        ServiceQueueTypeToken(UploadFileService service) {
            this.service = service;
        }
    }
