/*
 * Plain bean holding an order uuid, a receipt code and a receiver's name and mobile, all Strings
 * read and written through getters and setters with no validation; each field starts null.
 */
package com.syrelio.driver.data.entity;

public class ReceiptCodeEntity {

  /**
   * orderUuid : string
   * receiptCode : string
   * receiverMobile : string
   * receiverName : string
   */

  private String orderUuid;
  private String receiptCode;
  private String receiverMobile;
  private String receiverName;

  public String getOrderUuid() {
    return orderUuid;
  }

  public String getReceiptCode() {
    return receiptCode;
  }

  public String getReceiverMobile() {
    return receiverMobile;
  }

  public String getReceiverName() {
    return receiverName;
  }

  /**
   * Setters store the argument as given, so null or empty strings are kept and returned unchanged
   * by the matching getter.
   */
  public void setOrderUuid(String orderUuid) {
    this.orderUuid = orderUuid;
  }

  public void setReceiptCode(String receiptCode) {
    this.receiptCode = receiptCode;
  }

  public void setReceiverMobile(String receiverMobile) {
    this.receiverMobile = receiverMobile;
  }

  public void setReceiverName(String receiverName) {
    this.receiverName = receiverName;
  }
}
