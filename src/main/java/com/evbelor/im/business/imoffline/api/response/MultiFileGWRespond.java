/*
 * Wraps a list of FileGWResponse entries under a single "value" field.
 */
package com.evbelor.im.business.imoffline.api.response;

import java.util.List;

public class MultiFileGWRespond {
    public List<FileGWResponse> value;
}
