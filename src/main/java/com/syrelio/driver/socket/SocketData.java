package com.syrelio.driver.socket;

import java.util.List;

/**
 * Data of a push. report is the text spoken to the driver; title/content/linkUrl/msgSendType
 * describe a system message (msgSendType 1 text, 2 link); hasDriver is set when a cancelled order
 * was reassigned; orderUuidList lists the orders merged into mainOrderUuid.
 */
public class SocketData {
    public String mainOrderUuid;
    public String orderUuid;
    public String content;
    public String report;
    public String title;
    public String linkUrl;
    public Boolean hasDriver;
    public Double totalFare;
    public List<String> orderUuidList;
    public Integer msgSendType;
}
