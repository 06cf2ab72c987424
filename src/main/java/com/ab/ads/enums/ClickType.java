/*
 * Lists the ad elements a click can land on, each tied to a fixed integer flag from 0 to 10.
 */
package com.ab.ads.enums;

public enum ClickType {

  ITEM(0),

  IMAGE(1),

  ICON(2),

  TITLE(3),

  DESCRIPTION(4),

  VIDEO(5),

  DOWNLOAD(6),

  LIKE(7),

  COMMENT(8),

  SHARE(9),

  NOT_INTERESTED(10);

  private int flag;

  ClickType(int flag) {
    this.flag = flag;
  }

  public int getFlag() {
    return flag;
  }
}
