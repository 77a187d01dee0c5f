/*
 * Holds one row of the unread-count query. Room fills each field from the column of the same name,
 * and count is the alias of count(*).
 */
package com.evbelor.im.business.model;

/** Unread notification messages of one bizType (NotificationMessageDao.queryCountByBizType). */
public class NotificationCount {
  private int count;

  private String bizType;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public String getBizType() {
    return bizType;
  }

  public void setBizType(String bizType) {
    this.bizType = bizType;
  }
}
