/*
 * Serializable holder for a single person id and nothing else.
 */
package com.evbelor.im.business.imoffline.resp;

import java.io.Serializable;

public class PersonInfo implements Serializable {

    public long personId;


}
